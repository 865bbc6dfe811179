/*
 * Routes home-screen clicks to screens by kind. Kinds 0, 6 and 7, and every other unlisted kind,
 * set the static HomeFragment.defaultSubject to a subject label and open WrongActivity. Kind 1
 * opens ChooseNjActivity, 2 ProtractorActivity, 3 RulerActivity and 5 JsqActivity. Kind 4 shows a
 * tools dialog whose two entries are new instances of this class with kinds 2 and 3. Only the
 * kinds that open WrongActivity or ChooseNjActivity call ClickGuard.suspendClicks on the clicked
 * view first.
 */
package ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.startup.ClickGuard;
import com.example.framework.R;
import com.example.framework.history.WrongActivity;
import com.example.framework.home.ChooseNjActivity;
import com.example.framework.home.HomeFragment;
import com.example.framework.home.JsqActivity;
import com.example.framework.home.ProtractorActivity;
import com.example.framework.home.RulerActivity;

public final class HomeClickListener implements View.OnClickListener {
	public final int kind;
	public final HomeFragment fragment;


	public HomeClickListener ( HomeFragment fragment, int kind){
		this.kind = kind;
		this.fragment = fragment;
	}



	@Override
	public final void onClick(final View node) {
		Intent goal;
		Context target;
		switch (this.kind) {
			case 0:
				ClickGuard.suspendClicks(node);
				// defaultSubject is static and shared by all fragments; the label from the last
				// such click stays until another click overwrites it.
				HomeFragment.defaultSubject = "其他";
				target = fragment.context;
				goal = new Intent(target, WrongActivity.class);
				fragment.startActivity(goal);
				break;
			case 1:
				ClickGuard.suspendClicks(node);
				target = fragment.context;
				goal = new Intent(target, ChooseNjActivity.class);
				fragment.startActivity(goal);
				break;
			case 2:
				target = fragment.context;
				goal = new Intent(target, ProtractorActivity.class);
				fragment.startActivity(goal);
				break;
			case 3:
				target = fragment.context;
				goal = new Intent(target, RulerActivity.class);
				fragment.startActivity(goal);
				break;
			case 4:
				// The tools dialog is built once and reused
				if (fragment.dialog== null) {
					target = fragment.context;
					fragment.dialog = new Dialog(target);
					LayoutInflater inflater = LayoutInflater.from(fragment.context);
					View layout = inflater.inflate(R.layout.dialog_tools, null);
					// The entries reuse this listener with kinds 2 and 3, so tapping them opens
					// the protractor or the ruler; nothing here dismisses the dialog.
					layout.findViewById(R.id.tv_protractor).setOnClickListener(new HomeClickListener(fragment,2));
					layout.findViewById(R.id.tv_ruler).setOnClickListener(new HomeClickListener(fragment,3));
					fragment.dialog.setContentView(layout);
				}
				
				fragment.dialog.show();
				break;
			case 5:
				target = fragment.context;
				goal = new Intent(target, JsqActivity.class);
				fragment.startActivity(goal);
				break;
			case 6:
				ClickGuard.suspendClicks(node);
				HomeFragment.defaultSubject = "语文";
				target = fragment.context;
				goal = new Intent(target, WrongActivity.class);
				fragment.startActivity(goal);
				break;
			case 7:
				ClickGuard.suspendClicks(node);
				HomeFragment.defaultSubject = "数学";
				target = fragment.context;
				goal = new Intent(target, WrongActivity.class);
				fragment.startActivity(goal);
				break;
			// Catches every kind not listed above, including negative values and values above 7.
			default:
				ClickGuard.suspendClicks(node);
				HomeFragment.defaultSubject = "英语";
				target = fragment.context;
				goal = new Intent(target, WrongActivity.class);
				fragment.startActivity(goal);
				break;
    }

    }

}
