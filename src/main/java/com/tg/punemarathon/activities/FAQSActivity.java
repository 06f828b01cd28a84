/*
 * Shows a fixed list of race questions in an expandable list, where each question opens to one or
 * more answer paragraphs. onCreate inflates the layout, styles the header and routes the timing
 * logo, options button and home button to onClick. It then calls populateFaqs to fill the
 * questions list and the answers map before handing both to FaqExpandableAdapter. Group clicks,
 * expansions, collapses and child clicks each go to their own listener object, constructed with
 * this activity. onClick tells the buttons apart by id: it opens a web page, toggles the options
 * popup or returns to the home screen.
 */
package com.tg.punemarathon.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.activities.adapters.FaqExpandableAdapter;
import com.tg.punemarathon.baseclass.MenuItem;
import com.tg.punemarathon.baseclass.OptionsPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class FAQSActivity extends Activity implements View.OnClickListener {

	ExpandableListView expandableList;
	/**
	 * Question texts in display order, built in populateFaqs as an ArrayList of String even though
	 * the field is declared raw.
	 */
	List questions;
	/**
	 * Maps each question to its list of answer paragraphs; the keys are the same String objects
	 * taken from questions, trailing spaces included.
	 */
	HashMap answers;
	FaqExpandableAdapter adapter;
	TextView headerTitle;
	ImageView timingLogo,optionsMenuButton,homeButton;
	RelativeLayout rootLayout;
	/**
	 * Rebuilt inside onClick whenever its popupWindow is null.
	 */
	OptionsPopup optionsPopup;
	/**
	 * Stays 0 in this class and is passed to every OptionsPopup built here.
	 */
	int menuPosition = 0;

	/**
	 * Needs rootLayout to be found already, so onCreate calls this only after looking up
	 * R.id.rltive; the layout listener is constructed with this activity.
	 */
	private void addLayoutListener() {
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
	}

	/**
	 * Assigns brand-new collections on each call, so a second call replaces the earlier content
	 * instead of appending to it.
	 */
	private void populateFaqs() {
		questions = new ArrayList<String>();
		answers = new HashMap<String, List<String>>();

		questions.add("Who are the organizers of the Beyond Myself Run?");
		questions.add("What are the start and end points of the Run? ");
		questions.add("What is the route for the events?");
		questions.add("What are the registration fees I have to pay?");
		questions.add("What is the last date of registration?");
		questions.add("What does registration fee cover?");
		questions.add("Is there a pasta dinner prior to the race?");
		questions.add("Are there Aid Stations during the run?");
		questions.add("What is the run terrain like?");
		questions.add("What is the age limit?");
		questions.add("Clicking on registration opens a new window and takes me to a different website. Is it safe?");
		questions.add("During registration, the amount was debited from account but I did not get the registration successful confirmation message? I am having problems with registration. Please help.");
		questions.add("How do I know if my registration is confirmed?");
		questions.add("Can I mail a cheque for registration?");
		questions.add("Where and when do I collect timing chip, bib and other accessories for the race?");
		questions.add("What is your refund policy if I decide to cancel after registration?");
		questions.add("We want to register as a group do you facilitate bulk registrations?");
		questions.add("How do I get to the event starting point?");
		questions.add("What about lodging for out-of-towners? ");
		questions.add("What about parking at the starting location?");
		questions.add("Do I get a medal / certificate for finishing? ");
		questions.add("Can I participate in an event other than the one I registered for?");
		questions.add("What can you tell us about facilities before, during and after the run?");
		questions.add("Is there a cut off time for finishing? ");
		questions.add("Is there any prize money for the events? ");
		questions.add("Who do I contact in case I have any questions? ");
		questions.add("I could not collect my Bib at the bib distribution counter. Can I collect it on the race day? ");
		questions.add("Do we have pacers for the marathon? ");

		// Each answer is a list of separate paragraphs; this one has three entries while most
		// answers have one.
		List<String> organizers = new ArrayList<String>();
		organizers.add(" The Beyond Myself Run is powered by City Striders, a group of fitness enthusiasts in Pune."); 
		organizers.add(" Most of us run most days of the week. Week end runs are usually long and we usually do them together unless we are out to other running events across the globe. Most of us have run Half and Full Marathons all over India and outside. We run for fitness, most of us are regular folks that do not have running as their profession."); 
		organizers.add(" On the Last Sunday of every month we organize a running event, we refrain from calling it a race. Running distances are 3K, 5K, 10K all the way up to 21K.");
		
		List<String> startEnd = new ArrayList<String>();
		startEnd.add(" All Distance Events\n"+
			" Start point \u2014 BMCC Ground, Deccan Gymkhana, Pune\n"+
			" End point \u2014 BMCC Ground, Deccan Gymkhana, Pune\n"+
			" These details are subject to change.");
		
		List<String> route = new ArrayList<String>();
		route.add("All the events will start at the BMCC ground and end at the same place. The detailed route will be published with the route map soon after we get all the required permissions from local authorities.");
		
		List<String> fees = new ArrayList<String>();
		fees.add("This is a run for the runners by the runners. The aim is to provide an efficient and professional platform for serious runners and also to promote running to every section of the society of Pune. It has been the USP of CS to provide a platform which is affordable to every citizen of the society. We have been successful in this endeavour by being honest, hardworking and keeping our runners first. (The proof of the pudding is in the numerous Last Sunday of the Monday runs that we have conducted in the last 3 yrs!) We have always promoted running .....never tried to sell it! We have always put a value to running .......never a price!");
		fees.add("Keeping this value system/core objectives and runners foremost in the CSBM 2014....we have decided to keep the registration cost to the least possible. By NOT giving T-Shirts this time, we have managed to keep the registration fees as follows.");
		fees.add("Half Marathon \u2014 INR 600/-\n"+
			" 10KM - INR 600/-\n"+
			" 5 KM - INR 300/-\n"+
			" 3 KM - INR 300/-");
				
		List<String> deadline = new ArrayList<String>();
		deadline.add("Registrations close by 21 September, 2014 and earlier if we fill all our slots. We request you to register early and not wait till the end. ");
		
		List<String> coverage = new ArrayList<String>();
		coverage.add("Registration fee covers timing chip for 21k and 10k only, bib, finishers medal, and e-certificate (includes finish time, splits will be available on our timing partners website). e-Certificates will be provided only to runners whose timing is recorded at every checkpoint on the course. To make sure that the timing is recorded, runners must cross the timing mats at the checkpoints and listen to a beep. ");

		List<String> pasta = new ArrayList<String>();
		pasta.add("No.");
		
		
		List<String> aid = new ArrayList<String>();
		aid.add("Yes, there will be one Aid Station approximately every 2 kms. There will be water every 2 kms. At every 4 kms, there will be glucose, energy drinks, biscuits and bananas. ");

		List<String> terrain = new ArrayList<String>();
		terrain.add("Route details coming soon.");
		
		List<String> age = new ArrayList<String>();
		age.add("There is no upper age limit as long as you are fit to run in your category of choice.");
		age.add("minors can participate along with a participating parent/guardian age proof for which is to be submitted at the time of bib collection.");
		
		List<String> safety = new ArrayList<String>();
		safety.add("Yes. Registrations for Beyond Myself Run 2014 is being handled by a professional event ticketing company (Meraevents) with years of experience.");
		
		List<String> debit = new ArrayList<String>();
		debit.add("If the amount has been debited from your account, the registration in all probability was successful.");
		debit.add("If you still are facing problems, please email us at friends@citystriders.example with details of the problem and we will respond to you as soon as possible.");
		
		List<String> confirm = new ArrayList<String>();
		confirm.add("The registration pages will display confirmation and you will also receive a confirmation email. If you do not see it in your inbox, please check your spam folder. Gmail in particular is sending confirmation emails to spam.");
		confirm.add("If you cannot find it there, please email us at friends@citystriders.example. You will receive your bib number and other details at a later point of time.");
		
		List<String> cheque = new ArrayList<String>();
		cheque.add("No. The online registration process accepts payment by credit card we request you to use this method for payment. If you do not have a credit card, we request you to take assistance from your friends, colleagues or family members to register online. ");
		
		List<String> collect = new ArrayList<String>();
		collect.add("The details of schedule, locations and documentary evidence required for collecting timing chip, bib and accessories will be updated shortly.");	
		
		List<String> refund = new ArrayList<String>();
		refund.add("Sorry, there will be no refund or modifications to confirmed registrations");	
		
		List<String> group = new ArrayList<String>();
		group.add("Yes, please email friends@citystriders.example.");
		
		List<String> getstart = new ArrayList<String>();
		getstart.add("The start venue is easily accessible from any part of the city and is in the center of the city. You are free to arrange your own transport. Please ensure that you plan to reach early as the race route will be closed to traffic by 4 AM around Deccan Gymkhana area. ");
		
		List<String> lodge = new ArrayList<String>();
		lodge.add("The organizers will help with suggestions for accommodation close to the start point in due time. However, the organizers will not be providing accommodation to runners.");
		
		List<String> parking = new ArrayList<String>();
		parking.add("There is ample public parking space near the start location. However, please remember that roads will be blocked at 4AM around Deccan Gymkhana area on race day and you will need to ensure that you get to the start point before this. Parking is at your own risk and we are not liable for the same. ");
		
		List<String> medal = new ArrayList<String>();
		medal.add("Yes! All finishers will get a medal/momento and an e-certificate. As for the certificate, you can check the Timing Technologies website and enter you bib number and download the soft copy of the certificate. It will be available for download within a few days after the event");
		
		List<String> otherEvent = new ArrayList<String>();
		otherEvent.add("No.");
		
		List<String> facilities = new ArrayList<String>();
		facilities.add("The organizers are enthusiast runners who have participated in many marathons all over the world. You can expect all the facilities of a professionally conducted marathon event.");
		
		List<String> cutoff = new ArrayList<String>();
		cutoff.add("Yes. All events will be done by 10 am. This means those finishing after 10 am cannot count on availability of aid stations and other services like post race brunch, medal and certificate. Traffic control will stop at 10 AM. Those who do not finish by 10 AM are requested to follow safe city running practices.");
		
		List<String> prize = new ArrayList<String>();
		prize.add("Prize details shall be announced at a later date.");
		
		List<String> contact = new ArrayList<String>();
		contact.add("Please email us at friends@citystriders.example and we will respond to you as soon as possible.");
		
		List<String> bib = new ArrayList<String>();
		bib.add("No, bibs and timing chips will not be distributed on race day. In case you are coming late, you can authorize a friend / family member to collect it on your behalf on the said day of bib distribution.");
		
		List<String> pacers = new ArrayList<String>();
		pacers.add("We will be posting the details of Pacers soon");
		
		// Pairs answers with questions by index, so adding, removing or reordering a question
		// above means shifting these indices too; get(0) through get(27) cover all 28 questions
		// added earlier, and a repeated question text would let the later put overwrite the
		// earlier answer.
		answers.put(questions.get(0), organizers);
		answers.put(questions.get(1), startEnd);
		answers.put(questions.get(2), route);
		answers.put(questions.get(3), fees);
		answers.put(questions.get(4), deadline);
		answers.put(questions.get(5), coverage);
		answers.put(questions.get(6), pasta);
		answers.put(questions.get(7), aid);
		answers.put(questions.get(8), terrain);
		answers.put(questions.get(9), age);
		answers.put(questions.get(10), safety);
		answers.put(questions.get(11), debit);
		answers.put(questions.get(12), confirm);
		answers.put(questions.get(13), cheque);
		answers.put(questions.get(14), collect);
		answers.put(questions.get(15), refund);
		answers.put(questions.get(16), group);
		answers.put(questions.get(17), getstart);
		answers.put(questions.get(18), lodge);
		answers.put(questions.get(19), parking);
		answers.put(questions.get(20), medal);
		answers.put(questions.get(21), otherEvent);
		answers.put(questions.get(22), facilities);
		answers.put(questions.get(23), cutoff);
		answers.put(questions.get(24), prize);
		answers.put(questions.get(25), contact);
		answers.put(questions.get(26), bib);
		answers.put(questions.get(27), pacers);
	}

	/**
	 * Builds an OptionsPopup with three entries at positions 0 to 2, each tied to the activity
	 * class it opens, adds them in position order and then attaches the item-pressed callback.
	 */
	final void setupMenu() {
		MenuItem menuItem1 = new MenuItem(0, "Weather", WeatherActivity.class);
		MenuItem menuItem2 = new MenuItem(1, "FAQ", FAQSActivity.class);
		MenuItem menuItem3 = new MenuItem(2, "Contact Us",
				ContactUsActivity.class);

		optionsPopup = new OptionsPopup(this, menuPosition);
		optionsPopup.addItem(menuItem1);
		optionsPopup.addItem(menuItem2);
		optionsPopup.addItem(menuItem3);

		setupMenuListener();
	}

	/**
	 * Must run after optionsPopup has been assigned, which setupMenu does just before calling it.
	 */
	private void setupMenuListener() {
		optionsPopup.setMenuItemPressedCallback(new MenuListener(this));
	}
	
	/**
	 * Both button setups look views up in the inflated layout, so they must run after
	 * setContentView; their clicks reach onClick, which tells them apart by id.
	 */
	private void setupHomeButton() {
		homeButton = (ImageView) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(this);
	}

	private void setupOptionsButton() {
		optionsMenuButton = (ImageView) findViewById(R.id.optionsMenu);
		optionsMenuButton.setOnClickListener(this);		
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through to the default case and do nothing.
		switch (v.getId()) {

		case R.id.imageViewTimingLogo:
			// ACTION_VIEW with a web URI lets the system pick an app that can show the page,
			// usually a browser.
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.timingindia.com/"));
			startActivity(intent);
			break;

		case R.id.optionsMenu:
			// A popup whose window is missing is replaced by a fresh one built from the
			// application context and set to close when touched outside.
			if (optionsPopup.popupWindow == null) {
				optionsPopup = new OptionsPopup(getApplicationContext(),
						menuPosition);
				optionsPopup.popupWindow.setOutsideTouchable(true);
			}

			// Acts as a toggle: a second tap on the button dismisses the open popup instead of
			// showing it again.
			if (optionsPopup.popupWindow.isShowing())
				optionsPopup.popupWindow.dismiss();
			else {
				optionsPopup.show(v);
				optionsPopup.popupWindow.setIgnoreCheekPress();
			}
			break;

		case R.id.homeBtn:
			Intent homeIntent = new Intent(getApplicationContext(),HomePageActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
			// HomePageActivity and returns to it, instead of pushing another home screen on top.
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.faqs);

		// Views can be found only after setContentView has inflated the layout.
		expandableList = (ExpandableListView) findViewById(R.id.lvExp);

		// Custom font read from the app's assets folder and applied to the header title.
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/RalewayRegular.ttf");

		headerTitle = (TextView) findViewById(R.id.textViewHeaderMenu);
		headerTitle.setTypeface(typeFace);
		headerTitle.setText("FAQ");
		rootLayout = (RelativeLayout) findViewById(R.id.rltive);
		timingLogo = (ImageView) findViewById(R.id.imageViewTimingLogo);
		timingLogo.setOnClickListener(this);
		addLayoutListener();

		setupOptionsButton();
		setupHomeButton();

		// Must run before the adapter is built, because the adapter receives the questions and
		// answers references as they stand at this point.
		populateFaqs();

		adapter = new FaqExpandableAdapter(this, questions, answers);
		expandableList.setAdapter(adapter);

		// Each listener is constructed with this activity.
		expandableList.setOnGroupClickListener(new GroupClickListener(this));

		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));

		expandableList.setOnGroupCollapseListener(new GroupCollapseListener(this));

		expandableList.setOnChildClickListener(new ChildClickListener(this));
	}
}
