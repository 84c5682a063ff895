package eu.jaltevia.topeleven.android.modules.training;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to learning a role or an ability: the loading goes, onLearned announces what was
 * learned and the dialog closes with RESULT_OK; a refusal (too few skill points) says the action is
 * not possible.
 */
class LearnResultListener extends ModuleListener {
	private final BaseDialog2 dialog;
	final DialogInterface loading;

	LearnResultListener(BaseDialog2 dialog, DialogInterface loading) {
		super(null, dialog.getHandler());
		this.dialog = dialog;
		this.loading = loading;
	}

	@Override
	public ModuleListener clone() {
		return new LearnResultListener(dialog, loading);
	}

	@Override
	public List<ModuleCallback> getModuleCallbacks() {
		List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
		callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
			@Override
			public void moduleCallback(SerializableReturnObject answer) {
				loading.dismiss();
				onLearned();
				dialog.setResult(Activity.RESULT_OK);
				dialog.finish();
			}
		}));
		callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
			@Override
			public void moduleCallback(SerializableReturnObject answer) {
				loading.dismiss();
				dialog.startActivity(new Intent(dialog, ActionNotPossibleDialog.class));
			}
		}));
		return callbacks;
	}

	/** What the dialog announces before it closes: nothing here. */
	void onLearned() {
	}
}
