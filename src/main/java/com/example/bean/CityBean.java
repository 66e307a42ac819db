/*
 * Models a three-level region tree in which every level implements IPickerViewData so a picker can
 * show it directly. Each level's getPickerViewText returns its own name field, so the picker shows
 * exactly the stored name, and a null name shows as null. The top and bottom levels carry an id,
 * while the middle level has only a name and its children.
 */
package com.example.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Province -> city -> district tree read from the bundled city data (res/raw/city.json); each level
 * names itself in the region picker.
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        private String id;
        private String name;
        /**
         * Declared as ArrayList, so a caller of setChild must pass an ArrayList; the field is null
         * until set and the getter hands back that same list.
         */
        private ArrayList<ChildBeanX> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(ArrayList<ChildBeanX> child) {
            this.child = child;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * ChildBeanX has no id, so a chosen city can only be identified by its name or its
         * position in the list.
         */
        public static class ChildBeanX implements IPickerViewData {
            private String name;
            private ArrayList<ChildBean> child;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ArrayList<ChildBean> getChild() {
                return child;
            }

            public void setChild(ArrayList<ChildBean> child) {
                this.child = child;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * Districts are the leaves: no child list, only an id and a name.
             */
            public static class ChildBean implements IPickerViewData {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }

            }
        }
    }
}
