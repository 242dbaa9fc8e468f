/*
 * Holds the parsed form of a JSON reply with four top-level values (a result code string, a reason
 * string, an integer error code and a result object), laid out for Gson, which matches JSON keys
 * to field names. The result object has twenty-six fixed slots. Each slot has its own nested class
 * with a province string, a province_code string and a list of city entries, and every city entry
 * class has the same ten String fields, with the JSON key "class" routed to classX by
 * @SerializedName. Data flows one way: Gson fills the fields, then callers walk getResult(), one
 * slot getter and getCitys(). Each step needs a null check, because an absent key leaves its field
 * null (or 0 for error_code). No method does more than store or return a reference, so no call
 * order is needed and nothing is copied in or out.
 */
package com.elbevo.cn.cyp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply. Under Gson's default naming each field is filled from the JSON key
 * spelled exactly like it, underscores included, so renaming resultcode or error_code stops that
 * key from filling and the field keeps its default. Gson writes the fields directly instead of
 * calling the setters, so any logic added to a setter does not run during parsing.
 */
public class ProvinceCity {

    /**
     * Kept as text even when the reply sends a number: Gson's String reading turns a JSON 42 into
     * "42" and true into "true". Compare it with equals, not ==. It is null when the key is
     * absent.
     */
    private String resultcode;
    /**
     * Free text with no checks on content or length; null when the key is absent or sent as JSON
     * null.
     */
    private String reason;
    /**
     * Null when the reply has no result key or sends it as null. In that case a chained
     * getResult().getBJ() throws NullPointerException, so check this level before going deeper.
     */
    private ResultEntity result;
    /**
     * Primitive, so an absent key leaves 0 and a reply without error_code looks the same as one
     * that sends 0. Gson's int reading accepts 7 and the quoted "7" alike. A value such as 1.5, a
     * word, or a number beyond int range fails the whole parse, not just this field.
     */
    private int error_code;

    /**
     * The setters and getters are plain pass-throughs with no validation. They matter only to code
     * that builds or reads an instance by hand, since parsing sets the fields directly.
     */
    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getResultcode() {
        return resultcode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the stored ResultEntity itself, so changes made through it show in this object and
     * in every other holder of it.
     */
    public ResultEntity getResult() {
        return result;
    }

    /**
     * A return of 0 means either a sent 0 or a missing key; the field itself cannot tell them
     * apart.
     */
    public int getError_code() {
        return error_code;
    }

    /**
     * Declares exactly twenty-six slots, each with its own nested type. Gson skips any member of
     * the result object that matches none of these field names, and leaves a slot null when its
     * member is absent. For example, a result holding only a "BJ" member gives a non-null getBJ()
     * and null from the other twenty-five getters. Static, so instances are created without an
     * enclosing ProvinceCity object.
     */
    public static class ResultEntity {

        private BJEntity BJ;
        private SHEntity SH;
        private ZJEntity ZJ;
        private FJEntity FJ;
        private JLEntity JL;
        private SDEntity SD;
        private HANEntity HAN;
        private AHEntity AH;
        private YNEntity YN;
        private XSEntity XS;
        private GDEntity GD;
        private FBEntity FB;
        private HLJEntity HLJ;
        private GXEntity GX;
        private HNEntity HN;
        private LNEntity LN;
        private JSEntity JS;
        private SXEntity SX;
        private QHEntity QH;
        private GSEntity GS;
        private HUNEntity HUN;
        private NXEntity NX;
        private GZEntity GZ;
        private XJEntity XJ;
        private CQEntity CQ;
        private XZEntity XZ;

        /**
         * The setters follow a different order from the field declarations. This does not matter,
         * because each one touches only its own field.
         */
        public void setBJ(BJEntity BJ) {
            this.BJ = BJ;
        }

        public void setSH(SHEntity SH) {
            this.SH = SH;
        }

        public void setZJ(ZJEntity ZJ) {
            this.ZJ = ZJ;
        }

        public void setFJ(FJEntity FJ) {
            this.FJ = FJ;
        }

        public void setJL(JLEntity JL) {
            this.JL = JL;
        }

        public void setLN(LNEntity LN) {
            this.LN = LN;
        }

        public void setSD(SDEntity SD) {
            this.SD = SD;
        }

        public void setHN(HNEntity HN) {
            this.HN = HN;
        }

        public void setJS(JSEntity JS) {
            this.JS = JS;
        }

        public void setSX(SXEntity SX) {
            this.SX = SX;
        }

        public void setQH(QHEntity QH) {
            this.QH = QH;
        }

        public void setGD(GDEntity GD) {
            this.GD = GD;
        }

        public void setFB(FBEntity FB) {
            this.FB = FB;
        }

        public void setHLJ(HLJEntity HLJ) {
            this.HLJ = HLJ;
        }

        public void setAH(AHEntity AH) {
            this.AH = AH;
        }

        public void setYN(YNEntity YN) {
            this.YN = YN;
        }

        public void setXS(XSEntity XS) {
            this.XS = XS;
        }

        public void setHAN(HANEntity HAN) {
            this.HAN = HAN;
        }

        public void setGZ(GZEntity GZ) {
            this.GZ = GZ;
        }

        public void setXJ(XJEntity XJ) {
            this.XJ = XJ;
        }

        public void setGS(GSEntity GS) {
            this.GS = GS;
        }

        public void setNX(NXEntity NX) {
            this.NX = NX;
        }

        public void setHUN(HUNEntity HUN) {
            this.HUN = HUN;
        }

        public void setXZ(XZEntity XZ) {
            this.XZ = XZ;
        }

        public void setCQ(CQEntity CQ) {
            this.CQ = CQ;
        }

        public void setGX(GXEntity GX) {
            this.GX = GX;
        }

        /**
         * Each getter returns its slot as stored, possibly null. There is no lookup by key string,
         * so code that picks a slot at run time has to branch over these twenty-six getters.
         */
        public BJEntity getBJ() {
            return BJ;
        }

        public SHEntity getSH() {
            return SH;
        }

        public ZJEntity getZJ() {
            return ZJ;
        }

        public FJEntity getFJ() {
            return FJ;
        }

        public JLEntity getJL() {
            return JL;
        }

        public LNEntity getLN() {
            return LN;
        }

        public SDEntity getSD() {
            return SD;
        }

        public HNEntity getHN() {
            return HN;
        }

        public JSEntity getJS() {
            return JS;
        }

        public SXEntity getSX() {
            return SX;
        }

        public QHEntity getQH() {
            return QH;
        }

        public GDEntity getGD() {
            return GD;
        }

        public FBEntity getFB() {
            return FB;
        }

        public HLJEntity getHLJ() {
            return HLJ;
        }

        public AHEntity getAH() {
            return AH;
        }

        public YNEntity getYN() {
            return YN;
        }

        public XSEntity getXS() {
            return XS;
        }

        public HANEntity getHAN() {
            return HAN;
        }

        public GZEntity getGZ() {
            return GZ;
        }

        public XJEntity getXJ() {
            return XJ;
        }

        public GSEntity getGS() {
            return GS;
        }

        public NXEntity getNX() {
            return NX;
        }

        public HUNEntity getHUN() {
            return HUN;
        }

        public XZEntity getXZ() {
            return XZ;
        }

        public CQEntity getCQ() {
            return CQ;
        }

        public GXEntity getGX() {
            return GX;
        }

        /**
         * Type of the BJ slot, read from the result object's "BJ" member. The same three fields
         * recur in all twenty-six slot classes, yet each class is separate, so a method that takes
         * BJEntity cannot accept another slot's object.
         */
        public static class BJEntity {
            /**
             * Held as text; a JSON number here arrives as its digits, for example 42 becomes "42".
             */
            private String province;
            private String province_code;
            /**
             * Null when the "citys" key is absent, and an empty list when the reply sends []. A
             * loop over it must handle both cases.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Hands out the same list object Gson built, an ArrayList under Gson's default
             * collection handling. Adding or removing entries through it changes what every later
             * caller sees.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * One entry of BJ's city list. Every field is a String matched by its own name, except
             * classX. equals and hashCode come from Object, so two entries with identical text are
             * still unequal, and list.contains with a freshly built entry finds nothing.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * The JSON key is "class", a reserved word that cannot name a Java field, so the
                 * field is called classX and this annotation links the two. Removing the
                 * annotation makes Gson look for a key "classX" instead. When serializing, Gson
                 * writes the value back under "class".
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                /**
                 * Named getClassX because getClass() with no arguments is final in Object and
                 * cannot be declared again with a String result.
                 */
                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the SH slot, filled from the "SH" member of result. Its list holds
         * SHEntity.CitysEntity, which is a different type from BJEntity.CitysEntity even though
         * the fields match. Entries cannot move between the two lists without copying them field
         * by field.
         */
        public static class SHEntity {
            private String province;
            private String province_code;
            /**
             * Elements keep the order of the JSON array. Nothing sorts them or removes duplicates,
             * so two identical city objects in the reply become two list entries.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the stored list, or null when the "citys" key was missing from this slot's
             * object.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * Entry type for SH's cities, with the same ten String fields as every other slot's
             * entry type. toString is not overridden, so logging an entry prints the class name
             * and a hash code, not its field values.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Maps the reserved JSON key "class" onto classX. The field can be renamed freely
                 * while this annotation stays, but its value must remain "class" or the key is no
                 * longer read.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                /**
                 * Returns what was read from the "class" key; a member named "classX" in the reply
                 * plays no part.
                 */
                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the ZJ slot, filled only from result's "ZJ" member. If that member is missing,
         * ResultEntity.getZJ() returns null and no object of this class exists for the reply.
         */
        public static class ZJEntity {
            private String province;
            private String province_code;
            /**
             * A JSON null inside the array becomes a null entry, so check each element for null
             * before calling its getters.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            /**
             * Stores the caller's list as it is, with no copy. Later changes the caller makes to
             * that list show through getCitys.
             */
            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * City entry of ZJ. If a JSON object or array appears where one of these String fields
             * is expected, the whole parse fails with a Gson syntax error; the field is not simply
             * left null.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Only here do field name and key differ, because "class" cannot be a Java
                 * identifier. classa, declared just above, is a separate field read from the key
                 * "classa".
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                /**
                 * A plain read of classX, with no fallback to classa when it is null.
                 */
                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the FJ slot, read from the "FJ" member. It relies on the implicit no-argument
         * constructor; declaring a constructor with parameters would remove that constructor.
         */
        public static class FJEntity {
            private String province;
            private String province_code;
            /**
             * There is no index from city_code to entry, so finding one city means scanning this
             * list and comparing each entry's getCity_code() with equals.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * May return null; a reply array with no elements gives an empty list instead.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * FJ's entry type. All ten fields start null and stay null for any key the JSON object
             * leaves out, so an empty object {} gives an entry whose getters all return null.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * With this annotation Gson reads and writes only the key "class" for this field,
                 * since no alternate names are listed.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the JL slot, filled from "JL". It has the same three-field shape as its
         * twenty-five siblings, but nothing ties the classes together: a field added here appears
         * only in JL.
         */
        public static class JLEntity {
            private String province;
            private String province_code;
            /**
             * Declared with its element type, so Gson builds JLEntity.CitysEntity objects from the
             * generic parameter. With a raw List, JSON objects would arrive as Gson's generic map
             * objects instead of entries.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the same list object on every call, with no defensive copy.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * Entry type of JL's cities. The fields are not final, so the setters can change an
             * entry after parsing, and any list holding that entry sees the change.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Links the JSON key "class" to classX when Gson reads and when it writes.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the LN slot, read from "LN". Marking one of its fields transient would make Gson
         * skip that field both when reading and when writing.
         */
        public static class LNEntity {
            private String province;
            private String province_code;
            /**
             * Null when the key is absent; check for null before looping.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * LN's city entry. The pairs engine and engineno, classa, classX and classno, and
             * regist and registno are each separate keys read independently. Nothing checks that
             * the fields of a pair agree or are both present.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * classX takes the "class" key through this annotation, while classa keeps its own
                 * key of the same spelling as the field.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the SD slot, from the "SD" member. With default Gson settings, serializing omits
         * null fields, so a parse-then-write round trip drops absent keys instead of writing them
         * as null.
         */
        public static class SDEntity {
            private String province;
            private String province_code;
            /**
             * Gson fills this with SDEntity.CitysEntity objects. The element type comes from this
             * declaration, not from anything in the JSON.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * SD's entry type. A JSON boolean in any of these String fields arrives as "true" or
             * "false", and a number as its digits, so these value kinds do not fail the parse
             * here.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Needed because "class" cannot be a field name. Dropping the annotation leaves
                 * classX null for every SD entry, while the other nine fields still fill.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the HN slot, read from "HN". HN, HAN and HUN are three separate keys with three
         * separate classes. A reply member fills exactly one of them, matched by its full name
         * with case counting.
         */
        public static class HNEntity {
            private String province;
            private String province_code;
            /**
             * Entries stay in reply order; there is no sorting by name or code.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the list as stored. Removing entries through it changes the parsed result
             * for every holder of this object.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * HN's city entry. None of the ten String fields is checked for presence, format or
             * length; whatever the reply sends is kept.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Without this annotation a reply key "class" would match no field and be dropped
                 * silently.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the JS slot, read from "JS". Gson drops any slot key the reply sends beyond the
         * twenty-six declared fields, so reading a new one needs a new field and class in
         * ResultEntity.
         */
        public static class JSEntity {
            private String province;
            private String province_code;
            /**
             * A JSON null for "citys" and a missing key give the same result: null.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * May be null, so write getCitys() != null before any size() or iteration call.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * JS's city entry. Since equality is identity, a HashSet of entries keeps two entries
             * with identical text as two members.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Routes the JSON key "class" to classX; the annotation's value, not the field
                 * name, decides which key is read.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the SX slot, from "SX". SX and XS are distinct keys with distinct, unrelated
         * classes, so SXEntity and XSEntity cannot stand in for each other anywhere a type is
         * declared.
         */
        public static class SXEntity {
            private String province;
            private String province_code;
            /**
             * Holds SXEntity.CitysEntity only; Gson reads each array element as that type.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the stored reference, which is null when the slot's object had no "citys"
             * member.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * SX's city entry. Both city_name and city_code are free text, so comparing codes from
             * two entries needs equals; two separately parsed "42" strings are usually different
             * objects.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Maps "class" to classX. The getter is getClassX too, because Object already owns
                 * getClass().
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the QH slot, from "QH". It shares no superclass or interface with the other slot
         * types apart from Object, so a loop over all slots has to call each getter and handle
         * each type separately.
         */
        public static class QHEntity {
            private String province;
            private String province_code;
            /**
             * Filled from the array under "citys" in QH's object; a non-array value there fails
             * the whole parse.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * No copy is made; sorting the returned list reorders the entries stored in this
             * object.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * QH's city entry. abbr is a String like the rest and is stored exactly as sent, with
             * no trimming or case change.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Binds classX to the JSON key "class"; the field name itself never appears in the
                 * reply.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the GD slot, read from "GD". The member must be a JSON object. If the reply
         * sends a string or array under "GD", the whole ProvinceCity parse fails, not just this
         * slot.
         */
        public static class GDEntity {
            private String province;
            private String province_code;
            /**
             * Null, empty or filled depending on what the reply carries under "citys"; all three
             * states are possible.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the exact list held by this object, so two callers share one list.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * GD's city entry. No field is final and no setter validates, so an entry can be
             * edited into any state after parsing.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * "class" is reserved in Java, so this annotation gives the key a legal field
                 * name, classX.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the FB slot, from the "FB" member. Like every slot class it has only the
         * implicit no-argument constructor, so it can also be built with new FBEntity() and filled
         * through its setters.
         */
        public static class FBEntity {
            private String province;
            private String province_code;
            /**
             * Reply order is kept. Index 0 is the first element of the JSON array, not the
             * alphabetically first city.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Null-check before use; the slot object can exist while its list does not.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * FB's city entry. Because toString and equals are inherited from Object, tests
             * comparing entries must compare getters field by field.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Keeps the key "class" bound to classX; removing it also changes the key Gson
                 * writes to "classX".
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the HLJ slot, filled from "HLJ". The three-letter key must match exactly, and a
         * reply that sends it under another spelling leaves getHLJ() null.
         */
        public static class HLJEntity {
            private String province;
            private String province_code;
            /**
             * Entries are HLJEntity.CitysEntity; a null array element stays a null entry.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the shared reference; nothing here prevents callers from modifying it.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * HLJ's city entry. The ten fields are independent: a reply that fills regist but not
             * registno gives a non-null and a null getter side by side.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Reads the key "class" into classX, which is separate from classa and classno.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the AH slot, read from "AH". A reply that sends "AH": null leaves the slot null,
         * exactly as if the key were missing.
         */
        public static class AHEntity {
            private String province;
            private String province_code;
            /**
             * Holds the parsed array under "citys", in array order, duplicates included.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * May be null or empty, so both cases need handling before indexing with get(0).
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * AH's city entry. A city_code of "" and a missing city_code give different results,
             * "" and null, so checks must cover both.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Links the reserved key "class" to classX for reading and writing.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the YN slot, from "YN". Since parsing writes fields directly, these setters are
         * called only by code that assembles a YNEntity itself.
         */
        public static class YNEntity {
            private String province;
            private String province_code;
            /**
             * Gson builds this list from the declared element type YNEntity.CitysEntity.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * The stored list is returned unchanged and uncopied.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * YN's city entry. Every getter can return null, because any key can be absent from
             * the JSON object.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * The annotation value "class" is the key read; the field name classX only exists
                 * because "class" is reserved.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the NX slot, filled from the "NX" member of result. The class has no method
         * besides its accessors, so it holds data only.
         */
        public static class NXEntity {
            private String province;
            private String province_code;
            /**
             * Null when the key is absent, [] gives an empty list, and null array elements stay as
             * null entries.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns what was stored, with no wrapping.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * NX's city entry. Its String fields accept numbers and booleans as text, but a nested
             * object or array in any of them fails the whole parse.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Lets the reserved key "class" fill classX; the accessors use the ClassX suffix
                 * as well.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the GS slot, from "GS". Its province_code is a String, so ordering slots by code
         * compares text: "10" sorts before "9".
         */
        public static class GSEntity {
            private String province;
            private String province_code;
            /**
             * One entry per element of the reply array, in the same order.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * A null return means the key was missing or sent as null; an empty list means the
             * reply sent [].
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * GS's city entry. Two entries parsed from identical JSON are different objects and
             * compare unequal with equals.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Reads and writes the key "class" for classX; no other key fills this field.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the XJ slot, from the "XJ" member. A name differing only in case, such as "xj",
         * does not fill it.
         */
        public static class XJEntity {
            private String province;
            private String province_code;
            /**
             * Elements are XJEntity.CitysEntity, decided by this declaration rather than by the
             * data.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Same object on every call; iterating it while another thread edits it is not
             * coordinated here.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * XJ's city entry. There is no synchronization on these fields, so edits through the
             * setters while other threads read have no ordering guarantee.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Maps the reserved JSON name "class" to classX.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the GZ slot, read from "GZ". Its fields start null and stay null for any member
         * the slot's object omits, for example province_code when only "province" and "citys" are
         * sent.
         */
        public static class GZEntity {
            private String province;
            private String province_code;
            /**
             * Keeps the reply's array order; duplicates are not merged.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the stored list directly, or null if none was parsed.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * GZ's city entry. Any field can be replaced after parsing through its setter,
             * including with null.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Binds classX to "class", so renaming the field needs no change to the reply
                 * format.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the HAN slot, from the "HAN" member. It is a different key and type from HN and
         * HUN, so a slot object for one never fills another.
         */
        public static class HANEntity {
            private String province;
            private String province_code;
            /**
             * A reply array of three elements gives a list of size 3, null elements included.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Shared reference: appending to it here changes what a later getCitys call on the
             * same object returns.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * HAN's city entry. Since hashCode is identity-based, entries used as HashMap keys are
             * found only by the same object, not by an equal-looking one.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Routes "class" to classX; a JSON value of true here is stored as "true".
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the XS slot, filled from "XS". Its getters return exactly what Gson stored,
         * including null for a member the reply leaves out.
         */
        public static class XSEntity {
            private String province;
            private String province_code;
            /**
             * Filled from "citys" in XS's object; a missing key leaves it null.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the stored reference; callers that need a private list must copy it
             * themselves.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * XS's city entry. Field values are kept as sent, with no trimming, so " 42" and "42"
             * compare unequal.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * "class" cannot be a field name, so this annotation attaches that key to classX.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the HUN slot, read from "HUN". The key is matched in full, so "HUN" never fills
         * HN or HAN, whatever their contents.
         */
        public static class HUNEntity {
            private String province;
            private String province_code;
            /**
             * Gson builds HUNEntity.CitysEntity objects here from the declared element type.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Null when the key is missing; an empty list when the reply sends [].
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * HUN's city entry. None of the pairs engine and engineno, or regist and registno, is
             * cross-checked, so one can be set without the other.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * The key read is "class"; a "classX" member in the reply would be ignored.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the XZ slot, from the "XZ" member. A reply that sends an empty object {} under
         * "XZ" gives a non-null slot with null province, province_code and citys.
         */
        public static class XZEntity {
            private String province;
            private String province_code;
            /**
             * Entries follow JSON array order; no sorting or de-duplication takes place.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the same list object that a setCitys call or Gson last stored.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * XZ's city entry. Printing it shows only the class name and hash code, because
             * toString is inherited from Object.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Links the reserved key "class" to classX while classa keeps its own key.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the CQ slot, filled from "CQ". Like each of its siblings, it carries its own
         * nested entry type, so CQ's cities cannot be added to another slot's list.
         */
        public static class CQEntity {
            private String province;
            private String province_code;
            /**
             * Null when absent; [] gives an empty list; a null element stays a null entry.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * No copy is made, so removing an entry here also removes it for every holder of this
             * object.
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * CQ's city entry. A string field that meets a JSON object fails the whole parse, not
             * just this entry.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Keeps classX bound to the key "class", both when Gson reads and when it writes.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }

        /**
         * Type of the GX slot, read from "GX". Its three fields are filled independently, so a GX
         * object may have citys without province, or the reverse.
         */
        public static class GXEntity {
            private String province;
            private String province_code;
            /**
             * Holds GXEntity.CitysEntity elements in the order the reply lists them.
             */
            private List<CitysEntity> citys;

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setCitys(List<CitysEntity> citys) {
                this.citys = citys;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            /**
             * Returns the stored list or null; check for null before calling size().
             */
            public List<CitysEntity> getCitys() {
                return citys;
            }

            /**
             * GX's city entry, the last of the twenty-six identical entry types. A field added
             * here does not appear in the other twenty-five.
             */
            public static class CitysEntity {
                private String city_name;
                private String city_code;
                private String abbr;
                private String engine;
                private String engineno;
                private String classa;
                /**
                 * Needed because "class" is reserved. Without it classX stays null and a "class"
                 * key in the reply is dropped.
                 */
                @SerializedName("class")
                private String classX;
                private String classno;
                private String regist;
                private String registno;

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public void setAbbr(String abbr) {
                    this.abbr = abbr;
                }

                public void setEngine(String engine) {
                    this.engine = engine;
                }

                public void setEngineno(String engineno) {
                    this.engineno = engineno;
                }

                public void setClassa(String classa) {
                    this.classa = classa;
                }

                public void setClassX(String classX) {
                    this.classX = classX;
                }

                public void setClassno(String classno) {
                    this.classno = classno;
                }

                public void setRegist(String regist) {
                    this.regist = regist;
                }

                public void setRegistno(String registno) {
                    this.registno = registno;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public String getAbbr() {
                    return abbr;
                }

                public String getEngine() {
                    return engine;
                }

                public String getEngineno() {
                    return engineno;
                }

                public String getClassa() {
                    return classa;
                }

                /**
                 * Returns the value parsed from the "class" key. The accessor avoids the name
                 * getClass, which Object declares final.
                 */
                public String getClassX() {
                    return classX;
                }

                public String getClassno() {
                    return classno;
                }

                public String getRegist() {
                    return regist;
                }

                public String getRegistno() {
                    return registno;
                }
            }
        }
    }
}
