/*
 * Paged result of face recognition photos: one page of FaceRecognitionPhotoDTO entries with the
 * next page number and a total count.
 */
package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListFacialRecognitionPhotosResponse {

	private List<FaceRecognitionPhotoDTO> photos;
	/**
	 * Both paging fields are boxed Long and stay null until their setter runs.
	 */
	private Long nextPageNo;
    private Long totalNum;

	public List<FaceRecognitionPhotoDTO> getPhotos() {
		return photos;
	}
	public void setPhotos(List<FaceRecognitionPhotoDTO> photos) {
		this.photos = photos;
	}
	public Long getNextPageNo() {
		return nextPageNo;
	}
	public void setNextPageNo(Long nextPageNo) {
		this.nextPageNo = nextPageNo;
	}
    public Long getTotalNum() {
        return totalNum;
    }
    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
	
	
}
