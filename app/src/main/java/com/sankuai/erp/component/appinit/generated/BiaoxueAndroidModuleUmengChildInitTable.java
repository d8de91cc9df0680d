/*
 * Declares the umeng module's single startup item, SocialApp, by class name for reflective
 * creation. The manager gives this table priority 1 and no dependencies.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

public class BiaoxueAndroidModuleUmengChildInitTable extends ChildInitTable {
	public BiaoxueAndroidModuleUmengChildInitTable(int priority) {
		this.priority = priority;
		setCoordinate("biaoxue_android:module-umeng");
        setDependencies(null);
		add(new AppInitItem("com.obtador.SocialApp",1,10,"biaoxue_android:module-umeng:SocialApp","","社会化组件初始化","false","biaoxue_android:module-umeng"));
	}
}
