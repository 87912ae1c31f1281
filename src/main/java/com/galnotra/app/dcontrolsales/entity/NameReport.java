package com.galnotra.app.dcontrolsales.entity;

/**
 * One row of the name-report search (customers found by name or mobile). No screen reads its
 * fields yet; it only types the answer of HttpService.getNameReports.
 */
public class NameReport {
}
