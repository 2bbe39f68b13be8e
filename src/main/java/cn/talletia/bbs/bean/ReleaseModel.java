package cn.talletia.bbs.bean;

/**
 * A post being edited, kept as JSON under the "releaseModel" preference (see
 * BaseActivityColor.getReleseInfo). No screen reads its fields.
 */
public class ReleaseModel {
}
