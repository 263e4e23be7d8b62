/*
 * Log record entity mapped to table BYXX_LOG in schema FJWH. Its fields and accessors come from
 * AbstractTellaZo; this class adds the fixed action type texts and constructors that pass straight
 * to the parent.
 */
package com.tellazo.ejb.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 日志中心
 * 
 */

@Entity
@Table(name = "BYXX_LOG", schema = "FJWH")
/**
 * 日志中心 entity
 */
public class TellaZo extends AbstractTellaZo implements Serializable {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Fixed actionType values; findTellaZoByPars matches actionType with a substring test against
	 * these texts.
	 */
	public final static String ACTION_TYPE_ERROR_ = "异常";
	public final static String ACTION_TYPE_LOGIN_ = "登录";
	public final static String ACTION_TYPE_OPERATE_ = "操作";

	public TellaZo() {
	}

	public TellaZo(String id) {
		super(id);
	}

	/**
	 * Whatever id and createTime are given here are replaced when the record is stored through
	 * insert_TellaZo.
	 */
	public TellaZo(String id, String userPost, String userId, String userName,
			String userIp, String actionType, String actionContent,
			String dataType, String dataId, String createTime, String sysName) {
		super(id,userPost, userId, userName,userIp, actionType, actionContent, dataType,
				dataId, createTime, sysName);
	}

}
