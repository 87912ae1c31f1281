/*
 * Describes one sales-team employee in a visit statistic: id, name, total visit count, and a list
 * of Validity entries read from JSON under validityVos. The nested Validity type holds the id,
 * title, type and visit count for one customer validity class.
 */
package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

public class SaleTeamEmployee {

    /**
     * 员工ID
     */
    private String distributorSaleTeamEmployeeId;

    /**
     * 员工名称
     */
    private String employeeName;

    /**
     * 到访量
     */
    private int visitSum;

    /**
     * 有效性分类数量
     */
    private List<Validity> validityVos;

    public String getDistributorSaleTeamEmployeeId() {
        return distributorSaleTeamEmployeeId;
    }

    public void setDistributorSaleTeamEmployeeId(String distributorSaleTeamEmployeeId) {
        this.distributorSaleTeamEmployeeId = distributorSaleTeamEmployeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getVisitSum() {
        return visitSum;
    }

    public void setVisitSum(int visitSum) {
        this.visitSum = visitSum;
    }

    /**
     * Returns the list as stored; it is null when the response has no validityVos.
     */
    public List<Validity> getValidityVos() {
        return validityVos;
    }

    public void setValidityVos(List<Validity> validityVos) {
        this.validityVos = validityVos;
    }

    /**
     * One validity class for this employee. Its visitNum is a count within that class, and nothing
     * here checks that the counts add up to visitSum.
     */
    public static class Validity {

        /**
         * 有效性ID
         */
        private String customerValidityId;

        /**
         * 有效性标题
         */
        private String customerValidityTitle;

        /**
         * 有效性类型
         */
        private int customerValidityType;

        /**
         * 到访量
         */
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

        /**
         * The type is a plain int from the response; this class assigns no meaning to its values.
         */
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
