/*
 * Dagger factory that creates ErrorMessageResolver objects; one static instance of the factory is
 * shared, while each get() builds a fresh resolver.
 */
package com.zentevo.miku.error;

public final class ErrorMessageResolverFactory implements dagger.internal.Factory {
	/**
	 * Built once when the class loads; getInstance always returns this same factory.
	 */
	private static final ErrorMessageResolverFactory INSTANCE = new ErrorMessageResolverFactory();

	public static dagger.internal.Factory<ErrorMessageResolver> getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a new resolver on every call; since the resolver keeps no state, separate instances
	 * behave the same.
	 */
	public ErrorMessageResolver provide() {
		return new ErrorMessageResolver();
	}

	@Override
	public Object get() {
		return provide();
	}
}
