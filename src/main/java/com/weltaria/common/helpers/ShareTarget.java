/*
 * Holds one share entry's label, icon, package and class; shareToTarget also uses the label to
 * decide which intent form to build.
 */
package com.weltaria.common.helpers;

/**
 * 分享目标
 */
class ShareTarget  {
    /**
     * packageName and className stay null for the last entry built by initTargets.
     */
    String label,packageName,className;
    int iconRes;
    final ShareDialogHelper owner ;

    ShareTarget( ShareDialogHelper sharedialoghelper) {
        owner = sharedialoghelper;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getClassName() {
        return className;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public int getIconRes() {
        return iconRes;
    }

}
