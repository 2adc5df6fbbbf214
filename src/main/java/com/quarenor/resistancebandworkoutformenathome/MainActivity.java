/*
 * Hosts the app's main screen: a drawer, a toolbar and a four-item bottom bar that swap workout,
 * exercise, routine and tools fragments into the content_main container, along with banner and
 * interstitial ads and profile details read from Firebase. onCreate wires everything in one pass.
 * The drawer handler and the bottom-bar listener both write the same four frag1 to frag4 flags
 * into the prefs field, and onCreate reads those flags on the next launch to reopen the last tab.
 * Subscription flags read through getPrefs decide whether the banner, the pulsing ad image and the
 * premium drawer entry appear. The banner's AdView follows the activity lifecycle, and the back
 * key opens ExitConfirmDialog instead of leaving.
 */
package com.quarenor.resistancebandworkoutformenathome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Sesion.InicioSesionActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.ProSubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.home.HomeTabsFragment;
import app.tools.ToolsFragment;
import app.ui.planes.WorkoutTabsFragment;
import com.bumptech.glide.Glide;
import menu.ProfileFragment;
import rating.RateAppDialog;
import routine.RoutineFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the drawer's item listener itself; onCreate registers this instance with the
 * NavigationView.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    TextView toolbarTitle;
    private View rootView;

    public ImageView profileImage;
    public ImageView drawerProfileImage;
    public ImageView drawerProfileIcon;
    TextView drawerTitle;
    TextView drawerEmail;

    /**
     * Public and static, so the pulsing ad image can be reached through the class itself; it is
     * null until onCreate assigns it.
     */
    public static ImageView adImage;

    MeowBottomNavigation bottomNavigation;
    /**
     * Holds the file that records which tab was last open. It is assigned late in onCreate, so the
     * navigation handlers that write to it rely on onCreate having run. It is a different file
     * from the one getPrefs opens.
     */
    SharedPreferences prefs;

    FirebaseAuth firebaseAuth;
    DatabaseReference database;

    LinearLayout premiumDrawer;

    /**
     * Replaces the default back behaviour: every back press builds and shows a new exit dialog,
     * and the activity closes only if the user picks exit there.
     */
    @Override
    public void onBackPressed() {

        new ExitConfirmDialog(MainActivity.this);

    }

    /**
     * Read once when the instance is created. onCreate compares it with TIRAMISU (API 33) before
     * asking for the notification permission, which is a runtime permission only from that level.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * The ad image click handler is the only place this is shown, and it checks for null first.
     */
    private InterstitialAd interstitialAd;
    /**
     * Starts as the layout's banner container. ExitConfirmDialog reassigns it to the container
     * inside its dialog, after which getAdSize and loadBannerAd work on that one.
     */
    private FrameLayout adContainer;
    /**
     * Replaced each time loadBannerAd runs; the lifecycle overrides pause, resume and destroy
     * whichever banner this last pointed to.
     */
    private AdView adView;


    /**
     * True only when POST_NOTIFICATIONS is granted; the application context is enough for a
     * permission check.
     */
    private boolean hasNotificationPermission(){
        return ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Works out an anchored adaptive banner size from the container's width in density-independent
     * pixels. For example, a container 1080 px wide at density 2.625 gives 1080 / 2.625 = 411.4,
     * truncated to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been measured, which is why callers run loadBannerAd
        // through adContainer.post.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates, so the requested width is never larger than the measured width.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the preferences file that holds the subscription flags. readBooleanPref and
     * readStoredFlag both read through it and return false for any key never written.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call; removeAllViews drops whatever the container held before
     * the new one is added. The size must be set before loadAd, and getAdSize needs the container
     * already laid out to use its width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Asks the system for POST_NOTIFICATIONS; 200 is the request code the system passes back with
     * the result.
     */
    private void requestNotifyPermission(){
        ActivityCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                200
        );
    }

    /**
     * Identical in effect to readStoredFlag: both read a key from getPrefs with false as the
     * default.
     */
    public boolean readBooleanPref(String key){
        return  getPrefs().getBoolean(key, false);
    }

    public boolean readStoredFlag(String flagName){

        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Replaces whatever is in content_main with the given fragment. The commit is scheduled rather
     * than run at once, so the new fragment appears after the current main-thread work finishes.
     */
    public void showFragment(Fragment fragment){

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        int id = menuItem.getItemId();

        Fragment fragment = null;
        // Stays false for items that open an activity, dialog or chooser, so those leave
        // content_main and the checked item unchanged.
        Boolean fragmentSeleccionado = false;


        if (id == R.id.plans) {

            fragment = new WorkoutTabsFragment();
            fragmentSeleccionado = true;
            toolbarTitle.setText(getResources().getString(R.string.app_name));

            // Moves the bottom bar's selection to match the drawer choice, then writes the four
            // flags so that only frag1 is true; onCreate reads them to reopen this tab on the next
            // launch.
            bottomNavigation.show(1, true);
            prefs.edit().putBoolean("frag1", true).apply();
            prefs.edit().putBoolean("frag2", false).apply();
            prefs.edit().putBoolean("frag3", false).apply();
            prefs.edit().putBoolean("frag4", false).apply();

        } else if (id == R.id.ejercicios) {

            fragment = new HomeTabsFragment();
            fragmentSeleccionado = true;
            toolbarTitle.setText(getResources().getString(R.string.ejercicios));

            // Same pattern as plans: bottom item 2 is selected and only frag2 is set true.
            bottomNavigation.show(2, true);
            prefs.edit().putBoolean("frag1", false).apply();
            prefs.edit().putBoolean("frag2", true).apply();
            prefs.edit().putBoolean("frag3", false).apply();
            prefs.edit().putBoolean("frag4", false).apply();

        } else if (id == R.id.miRutina) {

            fragment = new RoutineFragment();
            fragmentSeleccionado = true;
            toolbarTitle.setText(getResources().getString(R.string.miRutina));

            // Bottom item 3 is selected and only frag3 is set true.
            bottomNavigation.show(3, true);
            prefs.edit().putBoolean("frag1", false).apply();
            prefs.edit().putBoolean("frag2", false).apply();
            prefs.edit().putBoolean("frag3", true).apply();
            prefs.edit().putBoolean("frag4", false).apply();

        } else if (id == R.id.tools) {

            fragment = new ToolsFragment();
            fragmentSeleccionado = true;
            toolbarTitle.setText(getResources().getString(R.string.tools));

            // Bottom item 4 is selected and only frag4 is set true.
            bottomNavigation.show(4, true);
            prefs.edit().putBoolean("frag1", false).apply();
            prefs.edit().putBoolean("frag2", false).apply();
            prefs.edit().putBoolean("frag3", false).apply();
            prefs.edit().putBoolean("frag4", true).apply();

        } else if (id == R.id.estiramientos) {

            Intent intent = new Intent(this, EstActivity.class);

            startActivity(intent);

        } else if (id == R.id.valorarApp) {

            new RateAppDialog(MainActivity.this);

        } else if (id == R.id.share) {

            // Shares the app link from resources as plain text through a system chooser.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
            Intent shareIntent = Intent.createChooser(intent, "Share with");
            startActivity(shareIntent);

        } else if (id == R.id.goplay) {

            // Opens the developer page link from resources in whatever app handles that URL.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.url_Desarrollador)));
            startActivity(intent);

        }


        // fragment is non-null here, because every branch that sets the flag also creates a
        // fragment.
        if (fragmentSeleccionado) {

            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commit();

            menuItem.setChecked(true);

        }


        // The drawer closes for every item, and returning true marks the selection as handled.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
        return true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Locks this activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Registers the listed device ids as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container. The flags come from
        // getPrefs, so a flag that was never stored counts as not subscribed.
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after layout, so getAdSize can read the container's
        // measured width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            verifyNotifyPermission(rootView);
        }


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // The interstitial is loaded when the activity is created and after each show. The field
        // stays null until onAdLoaded, and after a failure it is reset to null.
        loadNextInterstitial();

        // These Firebase handles serve all the profile listeners below. database points at the
        // root, and each listener reads a child under Users and the current uid.
        firebaseAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance().getReference();

        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.app_name));

        profileImage = findViewById(R.id.perfil);

        // Only a signed-in user has a uid to read. With no user, no listener is attached and the
        // toolbar picture keeps whatever the layout gives it.
        if (firebaseAuth.getCurrentUser() != null) {

            // addValueEventListener stays attached, so a new profileImage value in the database
            // reloads the toolbar picture.
            database.child("Users").child(firebaseAuth.getCurrentUser().getUid()).child("profileImage").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }


                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // this method is call to get the realtime
                    // updates in the data.
                    // this method is called when the data is changed in our Firebase console.
                    // below line is for getting the data from snapshot of our database.
                    if (dataSnapshot.exists()) {

                        // exists() has already confirmed there is a value, so getValue is non-null
                        // here.
                        String url = dataSnapshot.getValue().toString();

                        // Glide is bound to the application context, so the load is not tied to
                        // this activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(url)
                                .into(profileImage);
                    }
                }
            });
        }

        // Opens the profile fragment. For a signed-in user it also attaches a listener that sets
        // the toolbar title to the welcome text plus the stored name; when signed out, the title
        // is cleared. Each click attaches a further listener on the same name node.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFragment(new ProfileFragment());

                if (firebaseAuth.getCurrentUser() != null) {

                    String estadoUsuario = firebaseAuth.getCurrentUser().getUid();

                    database.child("Users").child(estadoUsuario).child("name").addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // this method is call to get the realtime
                            // updates in the data.
                            // this method is called when the data is changed in our Firebase console.
                            // below line is for getting the data from snapshot of our database.
                            if (dataSnapshot.exists()) {

                                String nombreUsuario = dataSnapshot.getValue().toString();

                                toolbarTitle.setText(getResources().getString(R.string.Welcome) + "   " + nombreUsuario);


                            }
                        }
                    });
                }else {

                    toolbarTitle.setText("");
                }

            }
        });

        adImage = findViewById(R.id.ad);

        // Subscribed users get no ad image. Otherwise the image pulses, and a tap shows the
        // interstitial if one has loaded.
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                || readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adImage.setVisibility(View.GONE);
        }else {
            adImage.setVisibility(View.VISIBLE);

            Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.breath);
            adImage.startAnimation(pulse);

            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before loading finishes, or after a failed load, does nothing. After a
                    // show the field is cleared and a new load starts, so the same ad instance is
                    // not shown twice.
                    if(interstitialAd != null){
                        interstitialAd.show(MainActivity.this);
                        interstitialAd = null;
                        loadNextInterstitial();
                    }

                }
            });
        }

        // The drawer's profile icon always opens the sign-in screen, whether or not a user is
        // signed in.
        drawerProfileIcon = findViewById(R.id.ic_perfil_drawer);

        drawerProfileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, InicioSesionActivity.class);

                startActivity(intent);

            }
        });

        drawerProfileImage = findViewById(R.id.imgPerfilDrawer);

        // Same steps as the toolbar picture click: show the profile fragment and follow the stored
        // name in the toolbar title.
        drawerProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFragment(new ProfileFragment());

                if (firebaseAuth.getCurrentUser() != null) {

                    String estadoUsuario = firebaseAuth.getCurrentUser().getUid();

                    database.child("Users").child(estadoUsuario).child("name").addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // this method is call to get the realtime
                            // updates in the data.
                            // this method is called when the data is changed in our Firebase console.
                            // below line is for getting the data from snapshot of our database.
                            if (dataSnapshot.exists()) {

                                String nombreUsuario = dataSnapshot.getValue().toString();

                                toolbarTitle.setText(getResources().getString(R.string.Welcome) + "   " + nombreUsuario);


                            }
                        }
                    });
                }else {

                    toolbarTitle.setText("");
                }

            }
        });

        if (firebaseAuth.getCurrentUser() != null) {

            // Mirrors the toolbar picture listener but loads the image into the drawer header
            // picture.
            database.child("Users").child(firebaseAuth.getCurrentUser().getUid()).child("profileImage").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }


                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // this method is call to get the realtime
                    // updates in the data.
                    // this method is called when the data is changed in our Firebase console.
                    // below line is for getting the data from snapshot of our database.
                    if (dataSnapshot.exists()) {

                        String url = dataSnapshot.getValue().toString();

                        Glide.with(getApplicationContext())
                                .load(url)
                                .into(drawerProfileImage);
                    }
                }
            });
        }



        drawerTitle = findViewById(R.id.tittleDrawer);

        // The drawer header title shows the welcome text plus the stored name for a signed-in
        // user, and the profile label otherwise.
        if (firebaseAuth.getCurrentUser() != null) {

            String estadoUsuario = firebaseAuth.getCurrentUser().getUid();

            database.child("Users").child(estadoUsuario).child("name").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // this method is call to get the realtime
                    // updates in the data.
                    // this method is called when the data is changed in our Firebase console.
                    // below line is for getting the data from snapshot of our database.
                    if (dataSnapshot.exists()) {

                        String nombreUsuario = dataSnapshot.getValue().toString();

                        drawerTitle.setText(getResources().getString(R.string.Welcome) + "   " + nombreUsuario);

                    }
                }
            });
        }else {

            drawerTitle.setText(getResources().getString(R.string.mi_perfil));

        }

        drawerEmail = findViewById(R.id.emailDrawer);

        // The drawer email line follows the stored email for a signed-in user; otherwise it shows
        // the Email string from resources.
        if (firebaseAuth.getCurrentUser() != null) {

            String estadoUsuario = firebaseAuth.getCurrentUser().getUid();

            database.child("Users").child(estadoUsuario).child("email").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // this method is call to get the realtime
                    // updates in the data.
                    // this method is called when the data is changed in our Firebase console.
                    // below line is for getting the data from snapshot of our database.
                    if (dataSnapshot.exists()) {

                        String emailUsuario = dataSnapshot.getValue().toString();
                        drawerEmail.setText(emailUsuario);


                    }
                }
            });
        }else {

            drawerEmail.setText(getResources().getString(R.string.Email));

        }

        premiumDrawer = findViewById(R.id.premiumDrawer);

        // The monthly, yearly and lifetime flags, checked in that order, lead to ProSubsActivity.
        // Every other case, including the active-subscription flag on its own, opens SubsActivity.
        premiumDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)) {

                    startActivity(new Intent(getApplicationContext(), ProSubsActivity.class));

                }else if(readStoredFlag(SubsActivity.PREF_SUB_YEARLY)){

                    startActivity(new Intent(getApplicationContext(), ProSubsActivity.class));

                }else if (readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) {

                    startActivity(new Intent(getApplicationContext(), ProSubsActivity.class));

                }else if(readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {

                    startActivity(new Intent(getApplicationContext(), SubsActivity.class));

                }else{

                    startActivity(new Intent(getApplicationContext(), SubsActivity.class));
                }

            }
        });

        // Only PREF_SUB_ACTIVE hides the premium entry; the other three subscription flags do not
        // affect it.
        if(readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)){
            premiumDrawer.setVisibility(View.GONE);
        }else {
            premiumDrawer.setVisibility(View.VISIBLE);
        }

        // The premium icon pulses whatever the subscription state.
        ImageView iconPremium = findViewById(R.id.ic_premium_drawer);
        Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.breath);
        iconPremium.startAnimation(pulse);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The visible heading is carried by toolbarTitle; the action bar's own title is set from
        // R.string.espacio.
        getSupportActionBar().setTitle(R.string.espacio);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation button, and syncState draws the icon for the
        // drawer's current state. Both string ids serve as the open and close accessibility
        // descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // frag1 defaults to true and the others to false, so a first launch with nothing stored
        // opens the plans tab. Each flag is read once into a one-element array, and only index 0
        // is used.
        prefs = getSharedPreferences("fragsLoseMen", Context.MODE_PRIVATE);
        boolean[] btnBack = {prefs.getBoolean("frag1", true)};
        boolean[]  btnBack1 = {prefs.getBoolean("frag2", false)};
        boolean[]  btnBack2 = {prefs.getBoolean("frag3", false)};
        boolean[]  btnBack3 = {prefs.getBoolean("frag4", false)};

        bottomNavigation = findViewById(R.id.bottomNavigation);
        // Model ids 1 to 4 match the cases in the click listener and the numbers passed to show().
        bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.ic_clases));
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.ic_ejercicios));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.ic_mis_entrenamientos));
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_home_tools));

        // Set click listener for menu items
        bottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
                // Each case mirrors the matching drawer item: it sets the title, shows the
                // fragment, then writes the four flags with only the chosen one true.
                switch (item.getId()) {
                    case 1:
                        toolbarTitle.setText(getResources().getString(R.string.app_name));
                        showFragment(new WorkoutTabsFragment());
                        prefs.edit().putBoolean("frag1", true).apply();
                        prefs.edit().putBoolean("frag2", false).apply();
                        prefs.edit().putBoolean("frag3", false).apply();
                        prefs.edit().putBoolean("frag4", false).apply();
                        break;
                    case 2:
                        toolbarTitle.setText(getResources().getString(R.string.ejercicios));
                        showFragment(new HomeTabsFragment());
                        prefs.edit().putBoolean("frag1", false).apply();
                        prefs.edit().putBoolean("frag2", true).apply();
                        prefs.edit().putBoolean("frag3", false).apply();
                        prefs.edit().putBoolean("frag4", false).apply();
                        break;
                    case 3:
                        toolbarTitle.setText(getResources().getString(R.string.miRutina));
                        showFragment(new RoutineFragment());
                        prefs.edit().putBoolean("frag1", false).apply();
                        prefs.edit().putBoolean("frag2", false).apply();
                        prefs.edit().putBoolean("frag3", true).apply();
                        prefs.edit().putBoolean("frag4", false).apply();
                        break;
                    case 4:
                        toolbarTitle.setText(getResources().getString(R.string.tools));
                        showFragment(new ToolsFragment());
                        prefs.edit().putBoolean("frag1", false).apply();
                        prefs.edit().putBoolean("frag2", false).apply();
                        prefs.edit().putBoolean("frag3", false).apply();
                        prefs.edit().putBoolean("frag4", true).apply();
                        break;
                }
            }
        });

        // Both this listener and the show listener are empty, so reselecting an item leaves the
        // current fragment in place.
        bottomNavigation.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {

            }
        });


        bottomNavigation.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {

            }
        });


        // Puts the plans fragment in place first; the chain below then replaces it with the saved
        // tab.
        showFragment(new WorkoutTabsFragment());

        // The first true flag wins, checked in order 1 to 4. For example, stored values
        // frag1=false, frag2=false and frag3=true open RoutineFragment with bottom item 3. If all
        // four were stored false, none of the branches runs and the plans fragment from the line
        // above stays with the app name as title.
        if(btnBack[0]){
            toolbarTitle.setText(getResources().getString(R.string.app_name));
            bottomNavigation.show(1, true);
            showFragment(new WorkoutTabsFragment());
        }else if(btnBack1[0]){
            toolbarTitle.setText(getResources().getString(R.string.ejercicios));
            bottomNavigation.show(2, true);
            showFragment(new HomeTabsFragment());
        }else if(btnBack2[0]){
            toolbarTitle.setText(getResources().getString(R.string.miRutina));
            bottomNavigation.show(3, true);
            showFragment(new RoutineFragment());
        }else if(btnBack3[0]){
            toolbarTitle.setText(getResources().getString(R.string.tools));
            bottomNavigation.show(4, true);
            showFragment(new ToolsFragment());
        }

    }

    /**
     * Requests an interstitial with the unit id from resources. The callback sets the
     * interstitialAd field to the loaded ad on success and to null on failure; nothing else waits
     * on it.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id_home),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;

                    }
                });
    }

    /**
     * Destroys the banner before the activity goes; adView is still null if loadBannerAd has not
     * run yet.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses, and onResume resumes it after the activity
     * resumes.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only when it is not already granted, so a user who has granted
     * it is not asked again.
     */
    public void verifyNotifyPermission(View view) {
        if (!hasNotificationPermission()) {
            requestNotifyPermission();
        }
    }

    /**
     * Builds and shows the exit prompt entirely in the constructor, so creating an instance is
     * what shows it.
     */
    private class ExitConfirmDialog {
        private ExitConfirmDialog(Context context) {
            final android.app.Dialog dialog = new android.app.Dialog(context);
            // The window has no title, a transparent background, full width and wrap-content
            // height. It is anchored to the bottom and animates with DialogAnimation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets the back key dismiss the dialog without exiting.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView btnClose = dialog.findViewById(R.id.buttonCerrar);
            Button btnExit = dialog.findViewById(R.id.buttonSalir);
            Button btnContinue = dialog.findViewById(R.id.buttonContinuar);
            TextView textMsg = dialog.findViewById(R.id.txtCerrar);
            textMsg.setText(R.string.CerrarApp);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // finishAffinity finishes this activity and any activities below it in the same task
            // that share its affinity.
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAffinity();
                }
            });

            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                }
            });

            List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);

            // Reassigns the activity's adContainer field to the dialog's container. As a result,
            // loadBannerAd puts the new banner in the dialog and adView refers to that banner from
            // then on.
            adContainer = dialog.findViewById(R.id.ad_view_container);

            if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                    || readStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                    || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                    || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)
            ) {
                adContainer.setVisibility(View.GONE);
            }else {
                adContainer.setVisibility(View.VISIBLE);
            }

            // Deferred until after layout for the same reason as in onCreate, so the width comes
            // from the dialog's container.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });

            // Shown last, after every view and listener is wired.
            dialog.show();

        }

    }

}
