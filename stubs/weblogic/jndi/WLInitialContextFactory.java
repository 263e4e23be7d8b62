package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.apache.openejb.client.RemoteInitialContextFactory;

/**
 * Stand-in for WebLogic's client naming factory: turns a t3://host:port URL into OpenEJB's
 * ejbd://host:port and hands the lookup on to OpenEJB's remote client.
 */
public class WLInitialContextFactory implements InitialContextFactory {

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		Hashtable<Object, Object> env = new Hashtable<Object, Object>(environment);
		String url = (String) env.get(Context.PROVIDER_URL);
		if (url != null && url.startsWith("t3://")) {
			env.put(Context.PROVIDER_URL, "ejbd://" + url.substring("t3://".length()));
		}
		return new RemoteInitialContextFactory().getInitialContext(env);
	}
}
