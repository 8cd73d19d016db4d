/*
 * Patient profile reply wrapping one DataVoBean in dataVo; InformationEditActivity copies its
 * fields into the edit form.
 */
package com.selrotix.voiceservice.information.model;

//患者信息查询返回
public class UserModel1 {
    private DataVoBean dataVo;

    public DataVoBean getDataVo() {
        return dataVo;
    }

    /**
     * Every field is a string, numbers included, so the form sets them as text directly. sex,
     * clinical and medication go to the form's choice setters, which select on "1" or "2" and
     * select neither for any other value.
     */
    public static class DataVoBean {
        private String userName;
        /**
         * Address of the head image, which the form loads cropped round.
         */
        private String userImg;
        private String age;
        private String type;
        private String onsetage;
        private String attacktimes;
        private String hospitalizedtimes;
        private String hospital;
        private String address;
        private String sex;
        private String clinical;
        private String medication;

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getAge() {
            return age;
        }

        public String getType() {
            return type;
        }

        public String getOnsetage() {
            return onsetage;
        }

        public String getAttacktimes() {
            return attacktimes;
        }

        public String getHospitalizedtimes() {
            return hospitalizedtimes;
        }

        public String getHospital() {
            return hospital;
        }

        public String getAddress() {
            return address;
        }

        public String getSex() {
            return sex;
        }

        public String getClinical() {
            return clinical;
        }

        public String getMedication() {
            return medication;
        }
    }
}
