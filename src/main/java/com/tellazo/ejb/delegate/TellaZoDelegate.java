/*
 * Hands out one shared delegate that looks up the remote log session bean through the inherited
 * getEJBLink context on first use, then returns that cached reference on every later call.
 */
package com.tellazo.ejb.delegate;

import com.tellazo.ejb.session.remote.TellaZoRemote;
import com.tellazo.ejb.utils.EjbProxy;

import javax.naming.NamingException;

public class TellaZoDelegate extends EjbProxy {

	private static TellaZoDelegate instance = null;

	private TellaZoRemote session = null;

	public static synchronized TellaZoDelegate getInstance() {
		if (instance == null) {
			instance = new TellaZoDelegate();
		}
		return instance;
	}

	public TellaZoRemote getSession() throws Exception {
		if (session == null) {
			try {
				// The lookup name joins the bean's mappedName and the remote interface's full
				// class name with a hash sign.
				session = (TellaZoRemote) getEJBLink().lookup(
						"TellaZoBean#com.tellazo.ejb.session.remote.TellaZoRemote");
			} catch (NamingException e) {
				e.printStackTrace();
				throw e;
			}
		}
		return session;
	}

}
