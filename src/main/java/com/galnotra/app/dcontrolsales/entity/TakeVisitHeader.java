/*
 * Holds a list of per-validity visit counts, where each entry carries an id, a title, an integer
 * type and a visit number.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

public class TakeVisitHeader {
    /**
     * Stays null until setValidityVos is called, and the getter returns the same list object that
     * was set, so changes made through either reference are seen by both.
     */
    private List<Validity> validityVos;

    public List<Validity> getValidityVos() {
        return validityVos;
    }

    public void setValidityVos(List<Validity> validityVos) {
        this.validityVos = validityVos;
    }

    /**
     * This is a separate type from TakeVisitSaleTeam.Validity even though the fields are
     * identical, so an entry of one cannot go into a list of the other without copying it field by
     * field.
     */
    public static class Validity {
        private String customerValidityId;
        private String customerValidityTitle;
        private int customerValidityType;
        private int visitNum;

        public String getCustomerValidityId() {
            return customerValidityId;
        }

        public void setCustomerValidityId(String customerValidityId) {
            this.customerValidityId = customerValidityId;
        }

        public String getCustomerValidityTitle() {
            return customerValidityTitle;
        }

        public void setCustomerValidityTitle(String customerValidityTitle) {
            this.customerValidityTitle = customerValidityTitle;
        }

        public int getCustomerValidityType() {
            return customerValidityType;
        }

        public void setCustomerValidityType(int customerValidityType) {
            this.customerValidityType = customerValidityType;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }
    }
}
