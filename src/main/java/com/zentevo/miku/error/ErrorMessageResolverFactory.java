package com.zentevo.miku.error;

public final class ErrorMessageResolverFactory implements b.a.b_2 {
	/**
	 * One shared factory, but provide() creates a new resolver per call; ErrorMessageResolver has
	 * no fields.
	 */
	private static final ErrorMessageResolverFactory INSTANCE = new ErrorMessageResolverFactory();

	public static b.a.b_2<ErrorMessageResolver> getInstance() {
		return INSTANCE;
	}

	public ErrorMessageResolver provide() {
		return new ErrorMessageResolver();
	}

	@Override
	public Object c() {
		return provide();
	}
}
