/*
 * Holds the JSON reply of the suggest request. Gson fills the private fields by reflection, so no
 * setters are needed. The nested types mirror the reply's result and data objects.
 */
package com.elnovio.baselib.net;

import java.util.List;

public class TestBean {

    private ResultBean result;
    private DataBean data;

    @Override
    public String toString() {
        // Calls toString on result and data directly, so both must be non-null here.
        return "TestBean{" +
                "result=" + result.toString() +
                ", data=" + data.toString() +
                '}';
    }

    public static class ResultBean {

        private String msg;
        private Integer code;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "msg='" + msg + '\'' +
                    ", code=" + code +
                    '}';
        }
    }

    public static class DataBean {

        private String query;
        private String language;
        private String type;
        private List<EntriesBean> entries;

        @Override
        public String toString() {
            return "DataBean{" +
                    "entries=" + entries +
                    ", query='" + query + '\'' +
                    ", language='" + language + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        /**
         * Has no toString, so entries print in Object's default form inside DataBean.toString.
         */
        public static class EntriesBean {

            private String entry;
            private String explain;
        }
    }
}
