package com.vallenix.googleplayservice;

public final class Manifest {

	public static final class permission {
		/**
		 * Same permission string as every other package's Manifest; change them all together.
		 */
		public static final String C2D_MESSAGE = "kr.lanralor.gostop_p.permission.C2D_MESSAGE";
	}
}
