/*
 * Groups several CreateCyclicTaskCommand entries into one request under a shared batch id and
 * namespace id, with plain getters and setters.
 */
package com.taltevo.aclink.rest.aclink;

import java.util.List;

import javax.validation.constraints.NotNull;

public class BatchCreateCyclicTaskCommand {
	private String batchId;
	private Integer namespaceId;	
	
	@NotNull
	private List<CreateCyclicTaskCommand> list;
    
    
	public BatchCreateCyclicTaskCommand() {
	}


	public String getBatchId() {
		return batchId;
	}


	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}


	public Integer getNamespaceId() {
		return namespaceId;
	}


	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public List<CreateCyclicTaskCommand> getList() {
		return list;
	}


	public void setList(List<CreateCyclicTaskCommand> list) {
		this.list = list;
	}
	
	
	

}
