package com.gartadex.mlmapps.parttime.NetWork.respond;

import java.util.ArrayList;

/**
 * Gson model of the job list: {"djList":[{"jobname","money","fullAddress","companyDesc","titleDesc"}]}.
 */
public class JianZhiData {
    private ArrayList<DjListDTO> djList;

    public ArrayList<DjListDTO> getDjList() {
        return djList;
    }

    public static class DjListDTO {
        private String jobname;
        private String money;
        private String fullAddress;
        private String companyDesc;
        private String titleDesc;

        public String getJobname() {
            return jobname;
        }

        public String getMoney() {
            return money;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getCompanyDesc() {
            return companyDesc;
        }

        public String getTitleDesc() {
            return titleDesc;
        }
    }
}
