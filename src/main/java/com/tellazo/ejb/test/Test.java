package com.tellazo.ejb.test;

import com.tellazo.ejb.delegate.TellaZoDelegate;
import com.tellazo.ejb.entity.TellaZo;

import java.util.List;

public class Test {
	public static void main(String[] args) {
		// Must be set before the first getSession call, since the session is looked up once and
		// cached. The system property tellazo.url points it at another server.
		TellaZoDelegate.url=System.getProperty("tellazo.url", "t3://10.166.47.113:7001/");
		
		try {
			TellaZo log=new TellaZo();
			log.setUserPost("用户岗位1");
			log.setUserId("用户工号1");
			log.setUserName("用户名称1");
			log.setUserIp("10.166.47.113");
			log.setActionType("操作");
			log.setActionContent("事件内容");
			log.setDataType("数据类型");
			log.setDataId("数据ID");
			log.setSysName("系统名称及信息");
			TellaZoDelegate.getInstance().getSession().insert_TellaZo(log);
			
			List<TellaZo> li=TellaZoDelegate.getInstance().getSession().findTellaZoAll();
			System.out.println("findTellaZoAll size=="+li.size());
			
			List<TellaZo> list=TellaZoDelegate.getInstance().getSession().findTellaZoByPars(null,"1", null, null);
			System.out.println("findTellaZoByPars size=="+list.size());
			
			// Removes logs older than 15 days; prints true when at least one was deleted.
			boolean bool=TellaZoDelegate.getInstance().getSession().delete_TellaZo(15);
			
			System.out.println("bool=="+bool);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

}
