/*
 * Stateless session bean that serves the remote log interface. It stamps new records with a random
 * UUID id and the current time, builds query text for filtered finds and age-based deletes, and
 * runs each call through the OpTellaZo DAO reached via a lazily created OpManager. Its
 * transactions time out after 60 seconds.
 */
package com.tellazo.ejb.session.bean;

import com.tellazo.ejb.entity.TellaZo;
import com.tellazo.ejb.op.base.OpManager;
import com.tellazo.ejb.session.remote.TellaZoRemote;
import com.tellazo.ejb.utils.StaticDate;

import java.util.List;
import java.util.UUID;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import weblogic.javaee.TransactionTimeoutSeconds;

@Stateless(mappedName = "TellaZoBean")
@TransactionTimeoutSeconds(60)
public class TellaZoBean implements TellaZoRemote {
	@PersistenceContext(unitName = "ds_dic")
	private EntityManager em = null;

	private OpManager opManager = null;

	/**
	 * 获得操作
	 * @return
	 */
	private OpManager getOpManager() {
		// Built on first use rather than in a field initializer, because em is injected only after
		// the bean is constructed and would still be null then.
		if (opManager == null) {
			opManager = new OpManager(em);
		}
		return opManager;
	}

	/**
	 * 转义查询语句字符串中的单引号
	 */
	private static String escapeQl(String value) {
		// Doubling each single quote keeps the value inside its quoted literal; for example,
		// O'Brien becomes O''Brien.
		return value.replace("'", "''");
	}

	@Override
	public boolean delete_TellaZo(int value) throws Exception {
		String lastDay=StaticDate.getLastTime(value);
		String del_ = "delete from TellaZo o where 1=1 ";
		// createTime is held as a string, so this is a text comparison against the cutoff from
		// StaticDate.getLastTime.
		del_+=" and o.createTime<'"+lastDay+"'";
		// No parameters are bound, since the cutoff is already part of the query text.
		int flag = getOpManager().getOpTellaZo().execUpdateByEjbQl(del_, null);

		// Returns true when at least one row was deleted, false when none was.
		if (flag > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<TellaZo> findTellaZoAll() throws Exception {

		String ejbql = "select o from TellaZo o where 1=1 ";
		

		ejbql += " order by o.createTime desc ";

		List<TellaZo> list = getOpManager().getOpTellaZo().getListByEjbQl(ejbql,
				null);


		return list;
	}

	@Override
	public List<TellaZo> findTellaZoByPars(String sysName, String userPost,
			String actionType, String createTime) throws Exception {

		String ejbql = "select o from TellaZo o where 1=1 ";
		// Each filter is optional: a null or empty value adds no condition, and a non-empty one is
		// trimmed and matched as a substring with like. For example, passing only userPost "1"
		// returns records whose userPost contains 1, newest first.
		if (sysName != null && !sysName.equals("")) {
			ejbql += " and  o.sysName like '%" + escapeQl(sysName.trim()) + "%' ";
		}

		if (userPost != null && !userPost.equals("")) {
			ejbql += " and o.userPost like '%" + escapeQl(userPost.trim()) + "%' ";
		}
		if (actionType != null && !actionType.equals("")) {
			ejbql += " and o.actionType like '%" + escapeQl(actionType.trim()) + "%' ";
		}
		
		if (createTime != null && !createTime.equals("")) {
			ejbql += " and o.createTime like '%" + escapeQl(createTime.trim()) + "%' ";
		}


		ejbql += " order by o.createTime desc ";

		List<TellaZo> list = getOpManager().getOpTellaZo().getListByEjbQl(ejbql,
				null);


		return list;
	}

	@Override
	public TellaZo insert_TellaZo(TellaZo dto) throws Exception {
		TellaZo log = null;
		// A null dto inserts nothing and returns null.
		if (dto != null) {
			String id = UUID.randomUUID().toString();
			String createTime = StaticDate.getNowTime();
			// Any id or createTime already set on dto is overwritten, so callers cannot choose
			// them.
			dto.setId(id);
	
			dto.setCreateTime(createTime);
			log = getOpManager().getOpTellaZo().insert(dto);
		}
		return log;
	}

	@Override
	public TellaZo insert_TellaZo_Pars(String userPost, String userId,
			String userName, String userIP, String actionType,
			String actionContent, String dataType, String dataId, String sysName)
			throws Exception {
		TellaZo log = new TellaZo();
		log.setActionContent(actionContent);
		log.setActionType(actionType);
		log.setDataId(dataId);
		log.setDataType(dataType);
		log.setSysName(sysName);
		log.setUserId(userId);
		log.setUserIp(userIP);
		log.setUserName(userName);
		log.setUserPost(userPost);

		// Goes through insert_TellaZo so the id and timestamp are assigned the same way.
		log = insert_TellaZo(log);

		return log;
	}


}
