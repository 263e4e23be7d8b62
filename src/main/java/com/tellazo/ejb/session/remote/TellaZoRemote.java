package com.tellazo.ejb.session.remote;

import com.tellazo.ejb.entity.TellaZo;

import java.util.List;

import javax.ejb.Remote;

/**
 * 日志中心
 */
@Remote
public interface TellaZoRemote {

	/**
	 * 新增日志
	 * 
	 * @param dto
	 * @return
	 * @throws Exception
	 */
	public TellaZo insert_TellaZo(TellaZo dto) throws Exception;

	/**
	 * 新增日志
	 * 
	 * 
	 */
	public TellaZo insert_TellaZo_Pars(String userPost, String userId,
			String userName, String userIP, String actionType,
			String actionContent,String dataType, String dataId, String sysName)
			throws Exception;
	

	/**
	 * 查询日志
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<TellaZo> findTellaZoAll() throws Exception;

	/**
	 * 查询日志
	 * 
	 * @param sysName 系统名称
	 * @param userPost 用户岗位
	 * @param actionType 操作类型
	 * @param createTime 操作时间
	 * @return
	 * @throws Exception
	 */
	public List<TellaZo> findTellaZoByPars(String sysName, String userPost,
			String actionType, String createTime) throws Exception;

	/**
	 * 删除日志
	 * 
	 * @param value 删除之前几天的日志
	 * @return
	 * @throws Exception
	 */
	public boolean delete_TellaZo(int value) throws Exception;
	


}
