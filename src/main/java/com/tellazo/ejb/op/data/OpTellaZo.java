/*
 * Typed DAO for TellaZo records, taking its EntityManager from the OpManager that creates it.
 */
package com.tellazo.ejb.op.data;

import com.tellazo.ejb.entity.TellaZo;
import com.tellazo.ejb.op.base.OpManager;
import com.tellazo.ejb.utils.EjbBasicDAO;

public class OpTellaZo extends EjbBasicDAO<TellaZo> {

	public OpTellaZo(OpManager opManager) {
		super(opManager.getEm());
	}
}
