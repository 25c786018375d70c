package com.gartadex.mlmapps.parttime.NetWork.respond;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * Gson model of the job list: {"djList":[{"jobname","money","fullAddress","companyDesc","titleDesc"}]}.
 */
public class JianZhiData {
    private ArrayList<DjListDTO> djList;

    public ArrayList<DjListDTO> getDjList() {
        return djList;
    }

    /**
     * Parses the server's answer with Gson, or gives null where it holds no job list: an error
     * status, a body that is not this JSON, or one without "djList". Callers fail on null.
     */
    public static JianZhiData fromJson(Response response, String json, Type type) {
        if (!response.isSuccessful()) {
            return null;
        }
        try {
            JianZhiData data = new Gson().fromJson(json, type);
            return data == null || data.djList == null ? null : data;
        } catch (JsonParseException e) {
            return null;
        }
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
