/*
 * Holds one log entry as eleven String properties in a JPA mapped superclass, so each entity class
 * that extends it inherits the column mapping without being a table itself. Because @Id sits on
 * getId, JPA uses property access, and each property is read and written through its getter and
 * setter rather than the field. Three constructors cover an empty object, an id-only object and a
 * fully populated one.
 */
package com.tellazo.ejb.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * 日志中心 mapped superclass; every property is a String column named after it.
 */
@MappedSuperclass
public abstract class AbstractTellaZo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String userPost;
	private String userId;
	private String userName;
	private String userIp;
	private String actionType;
	private String actionContent;
	private String dataType;
	private String dataId;
	/**
	 * Kept as text rather than a date type; the bean test expects the bean to write it as
	 * "yyyyMMdd HH:mm:ss", where text order matches time order.
	 */
	private String createTime;
	private String sysName;

	/**
	 * JPA needs a no-argument constructor to build subclass instances when it loads rows.
	 */
	public AbstractTellaZo() {
	}

	public AbstractTellaZo(String id) {
		this.id = id;
	}

	/**
	 * Every parameter is a String, so passing two arguments in the wrong order still compiles and
	 * silently stores values in the wrong columns; keep call sites in this exact order.
	 */
	public AbstractTellaZo(String id, String userPost, String userId, String userName,
			String userIp, String actionType, String actionContent,
			String dataType, String dataId, String createTime, String sysName) {
		this.id = id;
		this.userPost = userPost;
		this.userId = userId;
		this.userName = userName;
		this.userIp = userIp;
		this.actionType = actionType;
		this.actionContent = actionContent;
		this.dataType = dataType;
		this.dataId = dataId;
		this.createTime = createTime;
		this.sysName = sysName;
	}

	@Id
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserPost() {
		return userPost;
	}

	public void setUserPost(String userPost) {
		this.userPost = userPost;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIp() {
		return userIp;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getActionContent() {
		return actionContent;
	}

	public void setActionContent(String actionContent) {
		this.actionContent = actionContent;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}
}
