/*
 * Holds the bean's EntityManager and lazily builds one OpTellaZo on it, so repeated data calls
 * through one manager reuse the same DAO.
 */
package com.tellazo.ejb.op.base;

import com.tellazo.ejb.op.data.OpTellaZo;

import javax.persistence.EntityManager;

public class OpManager {
	private EntityManager em = null;

	private OpTellaZo opTellaZo;


	public OpManager(EntityManager em) {
		this.em = em;
	}

	public EntityManager getEm() {
		return em;
	}

	public OpTellaZo getOpTellaZo() {
		if(opTellaZo==null)
		{
			opTellaZo=new OpTellaZo(this);
		}
		return opTellaZo;
	}


}
