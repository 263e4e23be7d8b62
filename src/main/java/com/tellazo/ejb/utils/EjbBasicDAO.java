package com.tellazo.ejb.utils;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Basic DAO over one EntityManager; params are bound positionally (?1, ?2, ...) and may be null.
 */
public class EjbBasicDAO<T> {
	private EntityManager em = null;

	public EjbBasicDAO(EntityManager em) {
		this.em = em;
	}

	public T insert(T entity) {
		// The caller's instance is returned, now managed by em.
		em.persist(entity);
		return entity;
	}

	@SuppressWarnings("unchecked")
	public List<T> getListByEjbQl(String ejbql, Object[] params) {
		return createQuery(ejbql, params).getResultList();
	}

	/**
	 * @return the number of rows updated or deleted
	 */
	public int execUpdateByEjbQl(String ejbql, Object[] params) {
		return createQuery(ejbql, params).executeUpdate();
	}

	private Query createQuery(String ejbql, Object[] params) {
		Query query = em.createQuery(ejbql);
		// A null array leaves the query unbound, which suits queries without placeholders.
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				// JPA positions start at 1, so params[0] binds ?1.
				query.setParameter(i + 1, params[i]);
			}
		}
		return query;
	}
}
