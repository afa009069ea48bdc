/*
 * Holds one insurance record as five strings; Insured_InfoData in GetLvTongKaList keeps a list of
 * these. Values pass through the setters and getters unchanged, and toString prints all five.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class InsuranceData implements Serializable{
    private String InsuranceCompany;
    /**
     * Stored as text with no date parsing, so its format is whatever the setter was given.
     */
    private String InsuranceDate;
    private String PolicyNum;
    private String Zjxed;
    private String BZ;

    @Override
    public String toString() {
        return "InsuranceData{" +
                "InsuranceCompany='" + InsuranceCompany + '\'' +
                ", InsuranceDate='" + InsuranceDate + '\'' +
                ", PolicyNum='" + PolicyNum + '\'' +
                ", Zjxed='" + Zjxed + '\'' +
                ", BZ='" + BZ + '\'' +
                '}';
    }

    public String getInsuranceCompany() {
        return InsuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        InsuranceCompany = insuranceCompany;
    }

    public String getInsuranceDate() {
        return InsuranceDate;
    }

    public void setInsuranceDate(String insuranceDate) {
        InsuranceDate = insuranceDate;
    }

    public String getPolicyNum() {
        return PolicyNum;
    }

    public void setPolicyNum(String policyNum) {
        PolicyNum = policyNum;
    }

    public String getZjxed() {
        return Zjxed;
    }

    public void setZjxed(String zjxed) {
        Zjxed = zjxed;
    }

    public String getBZ() {
        return BZ;
    }

    /**
     * The parameter has the field's exact name, so this.BZ is needed; a bare BZ = BZ would assign
     * the parameter to itself.
     */
    public void setBZ(String BZ) {
        this.BZ = BZ;
    }
}
