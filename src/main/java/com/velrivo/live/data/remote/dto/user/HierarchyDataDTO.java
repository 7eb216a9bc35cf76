/*
 * Models a three-level tree of nested read-only beans: each top category holds sub-categories, and
 * each sub-category holds courses with an id and a name.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;
import java.util.List;

/**
 * Course categories: category, sub-category, then courses.
 */
public class HierarchyDataDTO implements Serializable {
    private String categoryName;
    private List<ChildrenListBean> childrenList;

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the list itself, not a copy; it is null when the reply omits it, so check for null
     * before iterating.
     */
    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public static class ChildrenListBean implements Serializable {
        private String categoryName;
        private List<LstCoursesBean> lstCourses;

        public String getCategoryName() {
            return categoryName;
        }

        public List<LstCoursesBean> getLstCourses() {
            return lstCourses;
        }

        /**
         * This leaf level is the only one with an id, so a chosen course is identified by its
         * courseId.
         */
        public static class LstCoursesBean implements Serializable {
            private String courseId;
            private String name;

            public String getCourseId() {
                return courseId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
