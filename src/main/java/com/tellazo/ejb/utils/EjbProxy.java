package com.tellazo.ejb.utils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Base of the delegates: opens the server's naming context at url.
 */
public class EjbProxy {

	/**
	 * 服务器地址, e.g. t3://host:7001/
	 */
	public static String url = null;

	/**
	 * url is read on each call; a delegate caches its session, so set url before the first lookup.
	 */
	public Context getEJBLink() throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
		// Hashtable rejects null values, so this throws NullPointerException while url is still
		// unset.
		env.put(Context.PROVIDER_URL, url);
		return new InitialContext(env);
	}
}
