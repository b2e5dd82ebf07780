package cn.ralrotra.client2605853.component;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ModulePage;

/**
 * The module manager of the home: lays out a module page's modules. The module kinds come with
 * their own issue; until then no module page is shown and the menu takes its place.
 */
public class ModulePageLayout extends LinearLayout {
	public ModulePageLayout(Context context){
		super(context);
		setOrientation(VERTICAL);
	}

	public boolean addModulePage(ModulePage page,Object parent){
		return false;
	}
}
