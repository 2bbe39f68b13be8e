/*
 * Serializable tree with two lists under result: sections, each holding sub-sections, and phone
 * types, each holding ROM entries, all keyed by string ids. SectionList and PhoneList are static
 * holders with getters and setters, while the leaf types Sub and RomList expose fields only. Every
 * type implements Serializable because Java serialization of the whole bean fails with
 * NotSerializableException if any reachable object is not serializable.
 */
package cn.talletia.bbs.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CoupleBackSelectBean implements Serializable {

    /**
     * errCode and totalpage are strings here, so numeric checks on them need parsing first.
     */
    public String errCode;
    public String errMsg;
    public String totalpage;

    public Result result;

    /**
     * Static nested, so it can be created without an enclosing CoupleBackSelectBean instance.
     */
    public static class Result implements Serializable {
        public ArrayList<SectionList> section_list;
        public ArrayList<PhoneList> phone_list;
    }

    /**
     * Groups one section id and name with its list of Sub entries.
     */
    public static class SectionList implements Serializable {
        public String fid;
        public String name;

        public ArrayList<Sub> sub;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this object; setSub likewise keeps the passed reference.
         */
        public ArrayList<Sub> getSub() {
            return sub;
        }

        public void setSub(ArrayList<Sub> sub) {
            this.sub = sub;
        }

        @Override
        public String toString() {
            return "SectionList{" +
                    "fid='" + fid + '\'' +
                    ", name='" + name + '\'' +
                    ", sub=" + sub +
                    '}';
        }
    }

    /**
     * Unlike SectionList, this is an inner class: each Sub carries a hidden reference to an
     * enclosing CoupleBackSelectBean, which Java serialization writes along with it.
     */
    public class Sub implements Serializable {
        public String fid;
        public String name;

        @Override
        public String toString() {
            return "Sub{" +
                    "fid='" + fid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Groups one phone type id and name with its list of RomList entries.
     */
    public static class PhoneList implements Serializable {
        public String phone_type_id;
        public String phone_type;
        public ArrayList<RomList> rom_list;

        public String getPhone_type_id() {
            return phone_type_id;
        }

        public void setPhone_type_id(String phone_type_id) {
            this.phone_type_id = phone_type_id;
        }

        public String getPhone_type() {
            return phone_type;
        }

        public void setPhone_type(String phone_type) {
            this.phone_type = phone_type;
        }

        /**
         * Hands back the stored list reference, so edits through it change this object.
         */
        public ArrayList<RomList> getRom_list() {
            return rom_list;
        }

        public void setRom_list(ArrayList<RomList> rom_list) {
            this.rom_list = rom_list;
        }

        @Override
        public String toString() {
            // Labels the rom_list field as romList in the output, e.g.
            // PhoneList{phone_type_id='1', phone_type='x', romList=[...]}, with each entry printed
            // by RomList.toString.
            return "PhoneList{" +
                    "phone_type_id='" + phone_type_id + '\'' +
                    ", phone_type='" + phone_type + '\'' +
                    ", romList=" + rom_list +
                    '}';
        }
    }

    /**
     * Also an inner class, so serializing a RomList writes its enclosing CoupleBackSelectBean as
     * well, unlike the static PhoneList that lists it.
     */
    public class RomList implements Serializable {
        public String rom_id;
        public String rom;

        @Override
        public String toString() {
            return "RomList{" +
                    "rom_id='" + rom_id + '\'' +
                    ", rom='" + rom + '\'' +
                    '}';
        }
    }

}
