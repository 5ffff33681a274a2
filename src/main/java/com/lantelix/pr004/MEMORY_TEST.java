/*
 * Runs a memory game over a grid of image views: ShowLevel picks three distinct cells and flashes
 * them one after another over two seconds, and ImageClick records which of the three the user then
 * taps. Found cells are flagged in resultIfWon; once all three are flagged the progress bar steps
 * forward, and the tenth success (at progress 9) ends the activity. The chosen views live in tapi1
 * to tapi3 and are cleared after each success, so ShowLevel must be called again before further
 * taps count.
 */
package com.lantelix.pr004;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.Random;

public class MEMORY_TEST extends AppCompatActivity {
    ImageView im0;
    ImageView im1;
    ImageView im2;
    ImageView im3;
    ImageView im4;
    ImageView im5;
    ImageView im6;
    ImageView im7;
    ImageView im8;
    ImageView tapi1,tapi2,tapi3;
    Button show;
    ProgressBar progressBar;
    /**
     * One flag per hidden cell, set to 1 once that cell is tapped; tap order does not matter and
     * wrong taps leave the flags as they are.
     */
    int[] resultIfWon =new int[3];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory__test);

        //call our instance of progress
        progressBar=findViewById(R.id.progressMemory);
        progressBar.setMax(9);

        //instance
        im0=findViewById(R.id.im0);
        im1=findViewById(R.id.im1);
        im2=findViewById(R.id.im2);
        im3=findViewById(R.id.im3);
        im4=findViewById(R.id.im4);

        im5=findViewById(R.id.im5);

        im6=findViewById(R.id.im6);

        im7=findViewById(R.id.im7);

        im8=findViewById(R.id.im8);

        show=findViewById(R.id.show);

    }
    /**
     * Starts a round: clears the flags, picks three cells and schedules the flash sequence on
     * them.
     */
    public void ShowLevel(View v)
    {
        //reset the default resultIfWon
        resultIfWon[0]=0;
        resultIfWon[1]=0;
        resultIfWon[2]=0;
        //this the array id of ImageView
        TypedArray idtap=getResources().obtainTypedArray(R.array.idTapInteger);

        //generate three distinct taps

        Random r=new Random();
        int r0;
        int r1;
        int r2;
        // Redraws all three indices, each 0 to 7, until they differ pairwise; for example 3, 3, 5
        // is rejected and drawn again.
        do
        {
            r0 = r.nextInt(8);
            r1 = r.nextInt(8);
            r2 = r.nextInt(8);
        } while(( r0 == r1) || (r0 == r2) || (r1 == r2));
        tapi1=findViewById(idtap.getResourceId(r0,-1));
        tapi2=findViewById(idtap.getResourceId(r1,-1));
        tapi3=findViewById(idtap.getResourceId(r2,-1));
        // The views are already resolved, so the typed array can be released here.
        idtap.recycle();

        new CountDownTimer(2000, 100) {//count over 2 seconds with a tick every 100 ms

            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before dividing, giving the remaining
                // tenths of a second: 14 turns the first cell blue, 10 turns all green, 9 the
                // second blue, 5 all green, 4 the third blue and 1 all green again, so the cells
                // flash in order. Other quotients change nothing.
                switch ((int)millisUntilFinished/100)
                {
                    case 1:
                        tapi1.setImageResource(android.R.color.holo_green_light);
                        tapi2.setImageResource(android.R.color.holo_green_light);
                        tapi3.setImageResource(android.R.color.holo_green_light);
                        break;
                    case 4:
                        tapi3.setImageResource(android.R.color.holo_blue_light);
                        break;
                    case 5:
                        tapi1.setImageResource(android.R.color.holo_green_light);
                        tapi2.setImageResource(android.R.color.holo_green_light);
                        tapi3.setImageResource(android.R.color.holo_green_light);
                        break;
                    case 9:
                        tapi2.setImageResource(android.R.color.holo_blue_light);
                        break;
                    case 10:
                        tapi1.setImageResource(android.R.color.holo_green_light);
                        tapi2.setImageResource(android.R.color.holo_green_light);
                        tapi3.setImageResource(android.R.color.holo_green_light);
                        break;
                    case 14:
                        tapi1.setImageResource(android.R.color.holo_blue_light);
                        break;
                }
            }

            // Nothing to do here, because the step at quotient 1 has already turned every cell
            // green.
            public void onFinish() {

            }
        }.start();


    }
    public void ImageClick(View v)//click on our image to decide the triple taps
    {
        // These are null until ShowLevel runs and again after each success; in that case the tap
        // only shows a toast.
        if((tapi1 != null)&&(tapi2 != null)&&(tapi3 != null))
        {
            //verify if the image selected is one of the three Tap
            if(v.getId()==tapi1.getId())
            {
                //change the senario

                resultIfWon[0]=1;
            }
            else if(v.getId()==tapi2.getId())
            {
                //change the senario
                resultIfWon[1]=1;


            }
            else if(v.getId()==tapi3.getId())
            {
                //change the senario

                resultIfWon[2]=1;


            }
            else
            {
                //no decision for the moment
                Log.d("status","false");
            }
        }
        else
        {
            Toast.makeText(this,"tap is null",Toast.LENGTH_SHORT).show();
        }

        //verify if the result is win

        if((resultIfWon[0]==1)&&(resultIfWon[1]==1)&&(resultIfWon[2]==1))
        {
            //init result
            resultIfWon[0]=0;
            resultIfWon[1]=0;
            resultIfWon[2]=0;
            Toast.makeText(this,"success ;)",Toast.LENGTH_SHORT).show();
            // Below 9 the level advances and the cells are cleared, so the next round needs
            // ShowLevel; the tenth success, at 9, closes the activity.
            if(progressBar.getProgress()<9)
            {
                progressBar.setProgress(progressBar.getProgress()+1);
                //reset the senario
                tapi1=null;
                tapi2=null;
                tapi3=null;

            }
            else
            {
                finish();
            }
        }

    }
}
