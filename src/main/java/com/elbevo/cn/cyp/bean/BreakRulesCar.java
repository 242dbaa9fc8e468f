package com.elbevo.cn.cyp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询结果
 * The reply of the traffic-violation query (/wz/query). Serializable with every nested class,
 * because BreakRulesResultFragment receives it in its arguments.
 */
public class BreakRulesCar implements Serializable {

    private String resultcode;
    private String reason;
    private ResultEntity result;

    public String getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private List<ListsEntity> lists;

        public List<ListsEntity> getLists() {
            return lists;
        }

        /**
         * One violation: when and where, what was done, the points (fen) and the fine (money).
         * handled is "0" while pending and "1" once dealt with.
         */
        public static class ListsEntity implements Serializable {
            private String date;
            private String area;
            private String act;
            private String fen;
            private String money;
            private String handled;

            public String getDate() {
                return date;
            }

            public String getArea() {
                return area;
            }

            public String getAct() {
                return act;
            }

            public String getFen() {
                return fen;
            }

            public String getMoney() {
                return money;
            }

            public String getHandled() {
                return handled;
            }
        }
    }
}
