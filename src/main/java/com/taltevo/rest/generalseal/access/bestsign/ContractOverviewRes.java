/*
 * Models a contract overview as nested plain beans. Top-level fields hold ids, times and status.
 * An ExtDetail holds document extensions, describe fields, labels, participants and confirmation
 * data, and there are per-enterprise holder lists, an invalid-contract relation and a list of
 * OriginSealSigner. No method does more than get or set a field, so every structural rule lies in
 * the field types and the nesting. Every class keeps the default no-argument constructor and
 * getter and setter pairs, the shape that bean-based mappers need to fill it.
 */
package com.taltevo.rest.generalseal.access.bestsign;

import com.taltevo.rest.generalseal.access.OriginSealSigner;

import java.util.List;

public class ContractOverviewRes {
    /**
     * String id with no format check.
     */
    private String contractId;

    private String templateId;

    /**
     * Times are boxed Longs, so an absent time stays null rather than zero.
     */
    private Long finishTime;

    private String contractTitle;

    private Long signDeadline;

    private Long sendTime;

    /**
     * Status is a raw string; nothing in this class converts it to SignRecordStatus or checks it
     * against that enum's codes.
     */
    private String status;
    
    /**
     * A single nested ExtDetail object, null when never set, so it must be checked before its
     * lists are reached.
     */
    private ExtDetail extDetailToSender;
    
    /**
     * One entry per enterprise, each with its own holders; the list may be null, and its order is
     * whatever the setter was given.
     */
    private List<EntInternalDetail> entInternalDetails;
    
    private InvalidContractRelationShipForDetailApi invalidContractRelationShipForDetailApi;

    /**
     * The element type is OriginSealSigner from the access package, not the nested Signer class
     * declared below, so Signer's fields are not reachable through this list.
     */
    private List<OriginSealSigner> signers;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public String getContractTitle() {
        return contractTitle;
    }

    public void setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
    }

    public Long getSignDeadline() {
        return signDeadline;
    }

    public void setSignDeadline(Long signDeadline) {
        this.signDeadline = signDeadline;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ExtDetail getExtDetailToSender() {
		return extDetailToSender;
	}

	public void setExtDetailToSender(ExtDetail extDetailToSender) {
		this.extDetailToSender = extDetailToSender;
	}

	public List<EntInternalDetail> getEntInternalDetails() {
		return entInternalDetails;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * object.
	 */
	public void setEntInternalDetails(List<EntInternalDetail> entInternalDetails) {
		this.entInternalDetails = entInternalDetails;
	}

	public InvalidContractRelationShipForDetailApi getInvalidContractRelationShipForDetailApi() {
		return invalidContractRelationShipForDetailApi;
	}

	public void setInvalidContractRelationShipForDetailApi(
			InvalidContractRelationShipForDetailApi invalidContractRelationShipForDetailApi) {
		this.invalidContractRelationShipForDetailApi = invalidContractRelationShipForDetailApi;
	}

	public List<OriginSealSigner> getSigners() {
        return signers;
    }

    public void setSigners(List<OriginSealSigner> signers) {
        this.signers = signers;
    }


    /**
     * A per-signer record: role, participant name, route order, user type, authentication and
     * viewing flags, short signing URL, status, finish time, a private letter of any type and a
     * reject reason.
     */
    public static class Signer {

        private String roleName;

        private String participantName;

        /**
         * Boxed Integer, so the route order can be null; nothing here sorts signers by it.
         */
        private Integer routeOrder;

        private String userType;

        /**
         * Primitive booleans start false, so an absent value cannot be told apart from an explicit
         * false.
         */
        private boolean hasAuthenticated;

        /**
         * Short signing URL kept as a plain string with no format check.
         */
        private String signShortUrl;

        private String status;

        private boolean viewedContract;

        /**
         * Held as a String, unlike the Long finishTime on the outer class, so the two cannot be
         * compared without conversion.
         */
        private String finishTime;

        /**
         * Typed as Object, so any value is accepted, and a user must cast or inspect it before
         * use.
         */
        private Object privateLetter;

        /**
         * A plain string; nothing here ties it to a particular status value.
         */
        private String rejectReason;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getParticipantName() {
            return participantName;
        }

        public void setParticipantName(String participantName) {
            this.participantName = participantName;
        }

        public Integer getRouteOrder() {
            return routeOrder;
        }

        public void setRouteOrder(Integer routeOrder) {
            this.routeOrder = routeOrder;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getSignShortUrl() {
            return signShortUrl;
        }

        public void setSignShortUrl(String signShortUrl) {
            this.signShortUrl = signShortUrl;
        }

        /**
         * Under JavaBeans naming, this getter and setHasAuthenticated together expose a property
         * called hasAuthenticated; renaming either one breaks the pairing.
         */
        public boolean isHasAuthenticated() {
            return hasAuthenticated;
        }

        public void setHasAuthenticated(boolean hasAuthenticated) {
            this.hasAuthenticated = hasAuthenticated;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isViewedContract() {
            return viewedContract;
        }

        public void setViewedContract(boolean viewedContract) {
            this.viewedContract = viewedContract;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public Object getPrivateLetter() {
            return privateLetter;
        }

        public void setPrivateLetter(Object privateLetter) {
            this.privateLetter = privateLetter;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
    }
    
    /**
     * Groups extra detail under four lists and two confirmation strings; each list is null until
     * set, and its elements are the static nested types declared inside.
     */
    public static class ExtDetail {

        /**
         * Null until set rather than empty, so iterating it needs a null check.
         */
        private List<DocExtension> docExtensions;

        private List<DescribeField> describeFields;

        private List<Label> labels;
        
        private List<Participant> participants;

        /**
         * Confirmation result and remark are free strings, and no link between them is enforced
         * here.
         */
        private String confirmationResult;

        private String confirmationRemark;

        public List<DocExtension> getDocExtensions() {
            return docExtensions;
        }

        public void setDocExtensions(List<DocExtension> docExtensions) {
            this.docExtensions = docExtensions;
        }

        public List<DescribeField> getDescribeFields() {
            return describeFields;
        }

        public void setDescribeFields(List<DescribeField> describeFields) {
            this.describeFields = describeFields;
        }

        public List<Label> getLabels() {
            return labels;
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }

        public List<Participant> getParticipants() {
			return participants;
		}

		public void setParticipants(List<Participant> participants) {
			this.participants = participants;
		}

		public String getConfirmationResult() {
            return confirmationResult;
        }

        public void setConfirmationResult(String confirmationResult) {
            this.confirmationResult = confirmationResult;
        }

        public String getConfirmationRemark() {
            return confirmationRemark;
        }

        public void setConfirmationRemark(String confirmationRemark) {
            this.confirmationRemark = confirmationRemark;
        }

        /**
         * Describes one document within the contract, keyed by subContractId; lifeEnd is a String
         * with no parsing here.
         */
        public static class DocExtension {

            private String subContractId;

            private String docTitle;

            private String typeName;

            private String customId;

            private String lifeEnd;

            public String getSubContractId() {
                return subContractId;
            }

            public void setSubContractId(String subContractId) {
                this.subContractId = subContractId;
            }

            public String getDocTitle() {
                return docTitle;
            }

            public void setDocTitle(String docTitle) {
                this.docTitle = docTitle;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getCustomId() {
                return customId;
            }

            public void setCustomId(String customId) {
                this.customId = customId;
            }

            public String getLifeEnd() {
                return lifeEnd;
            }

            public void setLifeEnd(String lifeEnd) {
                this.lifeEnd = lifeEnd;
            }
        }

        /**
         * A plain name and value pair; nothing enforces unique field names, so a list may repeat a
         * name.
         */
        public static class DescribeField {

            private String fieldName;

            private String fieldValue;

            public String getFieldName() {
                return fieldName;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public String getFieldValue() {
                return fieldValue;
            }

            public void setFieldValue(String fieldValue) {
                this.fieldValue = fieldValue;
            }
        }

        /**
         * Another name and value pair, kept as a separate type from DescribeField although both
         * hold two strings.
         */
        public static class Label {
            private String name;

            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
        
        /**
         * One participant's role, names, user and receiver types, account, viewed flag and short
         * view URL.
         */
        public static class Participant {
            private String roleName;
            
            private String participantName;
            
            private String userType;
            
            private String receiverType;
            
            private String name;
            
            private String account;
            
            /**
             * Primitive boolean, false until set, like viewedContract on Signer.
             */
            private boolean viewedContract;
            
            /**
             * Short view URL as a plain string, with no format check.
             */
            private String contractViewShortUrl;

			public String getRoleName() {
				return roleName;
			}

			public void setRoleName(String roleName) {
				this.roleName = roleName;
			}

			public String getParticipantName() {
				return participantName;
			}

			public void setParticipantName(String participantName) {
				this.participantName = participantName;
			}

			public String getUserType() {
				return userType;
			}

			public void setUserType(String userType) {
				this.userType = userType;
			}

			public String getReceiverType() {
				return receiverType;
			}

			public void setReceiverType(String receiverType) {
				this.receiverType = receiverType;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getAccount() {
				return account;
			}

			public void setAccount(String account) {
				this.account = account;
			}

			public boolean isViewedContract() {
				return viewedContract;
			}

			public void setViewedContract(boolean viewedContract) {
				this.viewedContract = viewedContract;
			}

			public String getContractViewShortUrl() {
				return contractViewShortUrl;
			}

			public void setContractViewShortUrl(String contractViewShortUrl) {
				this.contractViewShortUrl = contractViewShortUrl;
			}
         }
    }
    

	
	/**
	 * Names one enterprise and lists the holders within it.
	 */
	public static class EntInternalDetail{
		
		private String enterpriseName;
		
		private List<Holder> holders;

		public String getEnterpriseName() {
			return enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
		}

		public List<Holder> getHolders() {
			return holders;
		}

		public void setHolders(List<Holder> holders) {
			this.holders = holders;
		}
		
		/**
		 * One holder: an employee name, an account and a hold type string, with no fixed set of
		 * values here.
		 */
		public static class Holder{
			
			private String empName;
			
			private String account;
			
			private String holdType;

			public String getEmpName() {
				return empName;
			}

			public void setEmpName(String empName) {
				this.empName = empName;
			}

			public String getAccount() {
				return account;
			}

			public void setAccount(String account) {
				this.account = account;
			}

			public String getHoldType() {
				return holdType;
			}

			public void setHoldType(String holdType) {
				this.holdType = holdType;
			}
		}
		
	}


	/**
	 * Links this contract to an invalid association contract by id and carries a schedule string;
	 * the getters are declared in the reverse order of the fields, which does not affect
	 * behaviour.
	 */
	public static class InvalidContractRelationShipForDetailApi{
		
		/**
		 * Id of the associated contract, stored without any check that it exists.
		 */
		private String invalidAssociationContractId;
		
		private String invalidContractSchedule;

		public String getInvalidContractSchedule() {
			return invalidContractSchedule;
		}

		public void setInvalidContractSchedule(String invalidContractSchedule) {
			this.invalidContractSchedule = invalidContractSchedule;
		}

		public String getInvalidAssociationContractId() {
			return invalidAssociationContractId;
		}

		public void setInvalidAssociationContractId(String invalidAssociationContractId) {
			this.invalidAssociationContractId = invalidAssociationContractId;
		}
		
	}
}
