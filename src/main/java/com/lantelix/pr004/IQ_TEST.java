/*
 * Runs a ten-question picture quiz: the progress bar's value (0 to 9) is the current question
 * index and selects, from five typed arrays, the question poster, the correct image and three
 * wrong ones. chargeData hides the correct image in one of four slots, ImageSelected records and
 * highlights the user's pick and whether it sits in that slot, and the button listener judges the
 * pick, opens False with the right image after a miss, then advances or finishes.
 * IdOfImageSelected, Istrue, random and IdNameOfImageSolution are the state these three share.
 */
package com.lantelix.pr004;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class IQ_TEST extends AppCompatActivity {

    //create instances
    TypedArray SolutionsArrayImage ;
    /**
     * Wrong-answer images for the current question; all four answer arrays are indexed by
     * progress, so each needs an entry for indices 0 to 9.
     */
    TypedArray false1 ;
    TypedArray false2 ;
    TypedArray false3 ;
    /**
     * Set by ImageSelected on each pick and only read by the button once IdOfImageSelected is
     * non-zero, so a stale value from the previous question is never used.
     */
    boolean Istrue=false;
    /**
     * Resource entry name of the slot holding the correct image, compared against the picked
     * view's entry name rather than its numeric id.
     */
    String IdNameOfImageSolution;
    int IdOfImageSelected=0;//0 is a default value
    ImageView imageSolu1 ;
    ImageView imageSolu2 ;
    ImageView imageSolu3 ;
    ImageView imageSolu4 ;
    /**
     * Slot 0 to 3 of the correct image; stays 0 until the first answer, so question one always
     * shows the solution in iq_image_1.
     */
    int random;
    ProgressBar progress;

    private AdView mAdView;

    /**
     * Fills the four answer slots for the question at the current progress: the slot at index
     * random gets the solution image and the others get false1, false2 and false3 in that order.
     * For example, random 2 puts the solution in imageSolu3, names it "iq_image_3", and gives
     * slots 1, 2 and 4 false1, false2 and false3. A value outside 0 to 3 matches no case and
     * leaves the slots unchanged.
     */
    public void chargeData(int random)
    {
        switch (random){
            case 0 :
                IdNameOfImageSolution="iq_image_1";
                imageSolu1.setImageResource(SolutionsArrayImage.getResourceId(progress.getProgress(),-1));
                imageSolu2.setImageResource(false1.getResourceId(progress.getProgress(),-1));
                imageSolu3.setImageResource(false2.getResourceId(progress.getProgress(),-1));
                imageSolu4.setImageResource(false3.getResourceId(progress.getProgress(),-1));
                break;
            case 1 :
                IdNameOfImageSolution="iq_image_2";
                imageSolu1.setImageResource(false1.getResourceId(progress.getProgress(),-1));
                imageSolu2.setImageResource(SolutionsArrayImage.getResourceId(progress.getProgress(),-1));
                imageSolu3.setImageResource(false2.getResourceId(progress.getProgress(),-1));
                imageSolu4.setImageResource(false3.getResourceId(progress.getProgress(),-1));
                break;
            case 2 :
                IdNameOfImageSolution="iq_image_3";
                imageSolu1.setImageResource(false1.getResourceId(progress.getProgress(),-1));
                imageSolu2.setImageResource(false2.getResourceId(progress.getProgress(),-1));
                imageSolu3.setImageResource(SolutionsArrayImage.getResourceId(progress.getProgress(),-1));
                imageSolu4.setImageResource(false3.getResourceId(progress.getProgress(),-1));
                break;
            case 3 :
                IdNameOfImageSolution="iq_image_4";
                imageSolu1.setImageResource(false1.getResourceId(progress.getProgress(),-1));
                imageSolu2.setImageResource(false2.getResourceId(progress.getProgress(),-1));
                imageSolu3.setImageResource(false3.getResourceId(progress.getProgress(),-1));
                imageSolu4.setImageResource(SolutionsArrayImage.getResourceId(progress.getProgress(),-1));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iq__test);

        //activate admob

        MobileAds.initialize(this, getString(R.string.admob_banner));

        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //instance of progress
        progress=findViewById(R.id.progress);
        progress.setMax(9);//progress goes from 0 to 9, one step for each of the 10 questions

        //find our views
        final ImageView imageQuestions=findViewById(R.id.img_questions);
        //find our solutions view
        imageSolu1 =findViewById(R.id.iq_image_1);
        imageSolu2 =findViewById(R.id.iq_image_2);
        imageSolu3 =findViewById(R.id.iq_image_3);
        imageSolu4 =findViewById(R.id.iq_image_4);

        //load our data into each ImageView or Button etc..
        final TypedArray imageArrayQuestions=getResources().obtainTypedArray(R.array.poster);

        //load the true anser
        SolutionsArrayImage =getResources().obtainTypedArray(R.array.solutions);
        false1=getResources().obtainTypedArray(R.array.false1);
        false2=getResources().obtainTypedArray(R.array.false2);
        false3=getResources().obtainTypedArray(R.array.false3);

        //set the defaut value

        imageQuestions.setImageResource(imageArrayQuestions.getResourceId(0,-1));


        // Must run after the typed arrays and slot views are loaded, since it reads both.
        chargeData(random);

        //create an instance button
        Button btn=findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {

                                       // 0 means no answer has been picked for the current
                                       // question.
                                       if(IdOfImageSelected!=0)
                                       {


                                           if(Istrue)
                                           {

                                               //charge the data in methods
                                               Toast.makeText(IQ_TEST.this,"true",Toast.LENGTH_SHORT).show();
                                               // Progress has not moved yet, so this refills the
                                               // same question with the same slot arrangement
                                               // before the step below replaces it.
                                               chargeData(random);

                                           }
                                           else
                                           {
                                               //open a screen showing the true answer

                                               Toast.makeText(IQ_TEST.this,"false",Toast.LENGTH_SHORT).show();

                                               Intent intent=new Intent(IQ_TEST.this,False.class);
                                               // Read before the progress step below, so False
                                               // receives the solution of the question just
                                               // answered.
                                               intent.putExtra("idimagesolution",SolutionsArrayImage.getResourceId(progress.getProgress(),-1));
                                               startActivity(intent);


                                           }

                                           //charge the data of poster

                                           if(progress.getProgress()!=9)
                                           {
                                               // Questions 0 to 8 advance here; the last answer, at
                                               // progress 9, finishes the activity instead.
                                               progress.setProgress(progress.getProgress()+1);

                                               imageQuestions.setImageResource(imageArrayQuestions.getResourceId(progress.getProgress(),-1));//this is next Poster
                                               // The judged slot still carries the highlighted
                                               // background, so it is reset before the slots are
                                               // refilled.
                                               ImageView img=findViewById(IdOfImageSelected);//reset the background

                                               img.setBackground(getResources().getDrawable(R.drawable.form_solutions_when_checked));//set a default background
                                               Random r = new Random();
                                               // A fresh slot 0 to 3 for the next question's
                                               // correct image.
                                               random = r.nextInt(4);

                                               chargeData(random);
                                               //reset the selection for the next question
                                               IdOfImageSelected=0;
                                           }
                                           else
                                           {
                                              finish();
                                           }

                                       }
                                       else if(IdOfImageSelected==0)
                                       {
                                           Toast.makeText(IQ_TEST.this,"You are not select the solution !!",Toast.LENGTH_SHORT).show();
                                       }
                                   }//end onClick
                               }
        );

    }

    /**
     * Called with one of the four answer views; un-highlights the previously picked slot,
     * highlights this one, stores its id, and sets Istrue by comparing its resource entry name,
     * such as "iq_image_2", with IdNameOfImageSolution.
     */
    public void ImageSelected(View v)
    {
        ImageView img;

        //reset a previous selected ImageView
        if(IdOfImageSelected!=0)
        {
            img=findViewById(IdOfImageSelected);//reset the background

            img.setBackground(getResources().getDrawable(R.drawable.form_solutions_when_checked));//set a default background
        }
        img=(ImageView)v;
        //change the background of the selected ImageView

        img.setBackground(getResources().getDrawable(R.drawable.form_solution_one));//when checked

        //compare the selected id with the solution and decide

        IdOfImageSelected=v.getId();//get the id of ImgBtn selected

        // Picking the same slot twice just re-highlights it and yields the same verdict.
        String IdNameOfSelected=getResources().getResourceEntryName(img.getId());//get his name from id
        //compare with the ideal solations
        if(IdNameOfSelected.equals(IdNameOfImageSolution))
        {
            //change the state of boolean
            Istrue=true;
        }
        else
        {
            //change the state of boolean
            Istrue=false;
        }
    }
}
