/*
 * Fixed Chinese message strings for photo upload outcomes and for door lookup or authorization
 * failures, shared as interface constants.
 */
package com.taltevo.aclink.rest.aclink.face;

public interface PhotoConstant {

    String SUCCESS = "照片上传成功";
    String ALREADY_UPLOADED = "照片已经上传";
    String REQUEST_PRAM_ERROR = "请求参数错误";
    String BLUR_FACE_ERROR = "照片质量不合格，请重新上传";
    String DOOR_NOT_FOUND = "未找到相关门禁";
    String DOOR_NOT_SUPPORT = "该门禁不支持";
    String AUTH_NOT_FOUND = "未找到相关门禁授权";
    String AUTH_FAILED = "未完成门禁授权";



}
