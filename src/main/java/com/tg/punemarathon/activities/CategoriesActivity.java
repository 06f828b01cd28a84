/*
 * Shows four race-distance tiles, and tapping one starts SubCategoriesActivity with a
 * "FromCategory" extra that names the distance. onCreate makes this activity the click listener of
 * each tile and sets the Raleway font on their labels. onClick maps the tapped view id to a code
 * string.
 */
package com.tg.punemarathon.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;

public class CategoriesActivity extends Activity implements View.OnClickListener{

	
	LinearLayout halfMarathonLayout;
	LinearLayout threeKmLayout;
	LinearLayout fiveKmLayout;
	LinearLayout tenKmLayout;
	TextView halfMarathonLabel;
	TextView tenKmLabel;
	TextView fiveKmLabel;
	TextView threeKmLabel;
	
	
	
	@Override
	public void onClick(View v) 
	{
		// Each tile sends its own code under the key FromCategory: "21KHM", "10KM", "5KM" or
		// "3KM". Ids that match no case fall through to default and start nothing.
		switch (v.getId()) 
		{
		
		case R.id.linearLayout21KHalfMarathon:
		{
			Intent i21KMIntent =new Intent(getApplicationContext(), SubCategoriesActivity.class);
			i21KMIntent.putExtra("FromCategory", "21KHM");
			startActivity(i21KMIntent);
			break;
		}
		case R.id.linearLayout10KRun:
		{
			Intent i10KMIntent =new Intent(getApplicationContext(), SubCategoriesActivity.class);
			i10KMIntent.putExtra("FromCategory", "10KM");
			startActivity(i10KMIntent);
		break;
		}
		case R.id.linearLayout5KRun:
		{
			Intent i5KMIntent =new Intent(getApplicationContext(), SubCategoriesActivity.class);
			i5KMIntent.putExtra("FromCategory", "5KM");
			startActivity(i5KMIntent);
		}
		// This break sits after the braces but still ends the 5KM case, so control does not run
		// into the 3KM case.
		break;
		case R.id.linearLayout3KM:
		{
			Intent i3KMIntent =new Intent(getApplicationContext(), SubCategoriesActivity.class);
			i3KMIntent.putExtra("FromCategory", "3KM");
			startActivity(i3KMIntent);
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.categories);
		// These lookups depend on the categories layout being set first; otherwise findViewById
		// returns null and the setOnClickListener calls fail.
		halfMarathonLayout=(LinearLayout)findViewById(R.id.linearLayout21KHalfMarathon);
		threeKmLayout=(LinearLayout)findViewById(R.id.linearLayout3KM);
		fiveKmLayout=(LinearLayout)findViewById(R.id.linearLayout5KRun);
		tenKmLayout=(LinearLayout)findViewById(R.id.linearLayout10KRun); 
		
		halfMarathonLayout.setOnClickListener(this);
		threeKmLayout.setOnClickListener(this);
		fiveKmLayout.setOnClickListener(this);
		tenKmLayout.setOnClickListener(this);
		
		
		halfMarathonLabel=(TextView)findViewById(R.id.textViewHalfMarathon);
		tenKmLabel=(TextView)findViewById(R.id.textView10KRun);
		fiveKmLabel=(TextView)findViewById(R.id.textView5KRun);
		threeKmLabel=(TextView)findViewById(R.id.textView3KRun);
		
		
		// One Typeface loaded from assets is shared by all four labels.
		Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/RalewayRegular.ttf");
		halfMarathonLabel.setTypeface(typeface);
		tenKmLabel.setTypeface(typeface);
		fiveKmLabel.setTypeface(typeface);
		threeKmLabel.setTypeface(typeface);
	
	}
}
