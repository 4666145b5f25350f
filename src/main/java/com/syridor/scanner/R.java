package com.syridor.scanner;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class style {
		public static final int AppTheme = 2131427529;
	}
	public static final class string {
		public static final int app_name = 2131296497;
	}
	public static final class layout {
		public static final int page_scaner = 2130969136;
	}
	public static final class id {
		public static final int camera_surface_content = 2131757339;
		public static final int camera_viewfinder = 2131757340;
		public static final int mDebugImage = 2131757341;
		public static final int mETxtInputScanText = 2131757346;
		/**
		 *重新扫描
		 */
		public static final int mReScan = 2131757344;
		public static final int mScanInput = 2131757343;
		/**
		 *扫描成功返回按钮
		 */
		public static final int mScanOk = 2131757345;
		/**
		 *底层布局
		 */
		public static final int mLayerBottom = 2131757342;
	}
	public static final class drawable {
		public static final int ic_launcher = 2130837737;
	}
}
