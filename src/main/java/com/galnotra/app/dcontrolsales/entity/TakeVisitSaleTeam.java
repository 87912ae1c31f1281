/*
 * Describes one sales team's visit figures: the team id and name, a total visit count, and a list
 * of per-validity counts with the same fields as the header's entries. These are plain holders,
 * and nothing here computes visitSum from the list entries, so the two agree only if whoever fills
 * them makes them agree.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

public class TakeVisitSaleTeam {
    private String distributorSaleTeamId;
    private String saleTeamName;
    /**
     * Defaults to 0 until set and is not derived from validityVos.
     */
    private int visitSum;
    /**
     * Null until set; the list passed to the setter is stored as given, not copied.
     */
    private List<Validity> validityVos;

    public String getDistributorSaleTeamId() {
        return distributorSaleTeamId;
    }

    public void setDistributorSaleTeamId(String distributorSaleTeamId) {
        this.distributorSaleTeamId = distributorSaleTeamId;
    }

    public String getSaleTeamName() {
        return saleTeamName;
    }

    public void setSaleTeamName(String saleTeamName) {
        this.saleTeamName = saleTeamName;
    }

    public int getVisitSum() {
        return visitSum;
    }

    public void setVisitSum(int visitSum) {
        this.visitSum = visitSum;
    }

    public List<Validity> getValidityVos() {
        return validityVos;
    }

    public void setValidityVos(List<Validity> validityVos) {
        this.validityVos = validityVos;
    }

    /**
     * Matches TakeVisitHeader.Validity field for field but is its own nested type, so moving
     * entries between the two needs a field-by-field copy.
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
