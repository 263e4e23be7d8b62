package weblogic.javaee;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for WebLogic's annotation of the same name, which no registry serves. It only lets the
 * bean compile; OpenEJB ignores it and applies its own transaction timeout.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TransactionTimeoutSeconds {
	int value();
}
