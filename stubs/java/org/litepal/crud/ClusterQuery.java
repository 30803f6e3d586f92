// Stand-in for the LitePal ORM: a where(...) query waiting for the bean class to find.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
	private final String[] mConditions;

	ClusterQuery(String[] conditions) {
		mConditions = conditions;
	}

	public <T> List<T> find(Class<T> modelClass) {
		return DataSupport.query(modelClass, mConditions);
	}
}
