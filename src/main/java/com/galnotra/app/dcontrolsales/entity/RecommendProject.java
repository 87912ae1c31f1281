/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.galnotra.app.dcontrolsales.entity;

public class RecommendProject {
}
