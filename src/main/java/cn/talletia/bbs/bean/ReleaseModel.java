package cn.talletia.bbs.bean;

/**
 * Publishing settings of the forum, stored as JSON under "releaseModel".
 */
public class ReleaseModel {
}
