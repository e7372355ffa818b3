/*
 * Runs a full-screen dictation screen that shows one word at a time from eleven fixed word groups
 * and lets the learner write it on a DrawingView. The eleven group buttons pick a row of strLetter
 * and reset the position, while next and previous move counter through that row, wrapping from the
 * last word back to the first. All handlers share counter, arrayCounter, endcounter and savedFont.
 * Whether a word is also drawn on the canvas depends on the trace button's paint flags, which
 * double as the trace on/off state. The four size buttons set the stroke width and savedFont, and
 * later clearCanvas calls receive that value, while a banner ad is requested once during onCreate.
 */
package com.bratevel.dictationwords;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Keeps all screen state in fields so that the anonymous click listeners created in onCreate can
 * read and change it between clicks.
 */
public class MainActivity extends AppCompatActivity {


    private TextView mTextMessage;

    /**
     * Banner view looked up in onCreate, where one default AdRequest is loaded into it.
     */
    private AdView mAdView;
    /**
     * Last chosen stroke size (5, 15, 20 or 30), starting at 15 to match the medium button; passed
     * to every clearCanvas(int) call that comes before a redraw of the word.
     */
    int savedFont = 15;
    /**
     * One row per group button, in button order: rows 0 to 4 hold words for the vowels a, e, i, o
     * and u, and rows 5 to 10 hold words ending in nt, mp, nd, nk, sk and st. Row lengths are 36,
     * 36, 53, 37, 28, 9, 7, 11, 6, 6 and 14, and each button's endcounter must equal its row's
     * length, because next and previous index up to endcounter-1.
     */
    String[][] strLetter = {{"cab","fab","bad","had","bag","gag","nag","yam","jam","ram",
                             "pan","can","van","ran","tap","nap","vat","sat","rat","tax",
                             "fax","wax","has","gas","pass","car","bar","far","day","say",
                             "pay","hay","jar","tan","sad","mam"},

                            {"hen","pen","feb","peg","hem","ben","yet","less","per","web",
                             "ted","bed","red","den","ten","leg","beg","rep","wet","vet",
                             "met","let","set","yes","mess","less","hex","vex","her","herd",
                             "germ","bell","hell","sell","tell","fell"},

                            {"fir","six","his","zit","dip","kin","him","wig","mid","fib",
                             "zip","hit","fit","rib","bib","nib","sib","tib","did","kid",
                             "hid","rid","lid","fig","dig","pig","rig","big","dim","jim",
                             "sim","rim","tim","fin","bin","win","tin","sin","hip","pip",
                             "lip","tip","lit","fit","bit","kit","hit","miss","kiss","hiss",
                             "six","mix","fix"},

                            {"hop","job","nod","pox","bob","cob","hob","god","pod","cod",
                             "rod","tod","cog","log","jog","fog","tom","pom","mom","don",
                             "ton","bop","lop","mop","pop","top","rot","lot","got","jot",
                             "not","toss","boss","loss","for","toy","joy"},

                            {"rub","hum","yup","cut","fur","cub","tub","bud","pud","gum",
                             "run","sun","gun","bun","fun","mug","jug","cup","pup","hut",
                             "but","nut","bus","lux","tux","lurk","null","dull"},

                            {"tent","pant","rant","bent","dent","kent","lent","pent","rent"},

                            {"lamp","jump","bump","limp","dump","pump","sump"},

                            {"bend","lend","wind","bond","pond","lend","bend","land",
                             "hand","band","fund"},

                            {"bank","tank","ink","link","pink","sink"},

                            {"mask","task","desk","risk","dusk","rusk"},

                            {"fast","past","last","best","nest","pest","west","mist",
                             "cost","lost","bust","dust","must","rust"}};

    /**
     * Index of the shown word within the current row; -1 means no word has been shown yet, so the
     * first click of next lands on index 0 of row 0.
     */
    int counter = -1;
    /**
     * Row of strLetter in use; it stays 0 (the a words) until a group button is pressed.
     */
    int arrayCounter = 0;
    // number of words the next/previous buttons step through in the current group
    int endcounter = 36;


    /**
     * Wires the screen once: finds the views, hides the window chrome, sizes the word label, then
     * attaches every listener, and all later behaviour runs inside those listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ImageButton next =  findViewById(R.id.next);
        final ImageButton previous =  findViewById(R.id.previous);

        final TextView textView =  findViewById(R.id.textView);
        final ImageButton erase =  findViewById(R.id.erase);
        final DrawingView drawingView =  findViewById(R.id.view);
        final Button trace = findViewById(R.id.trace);

        Button smallFontButton = findViewById(R.id.smallFont);
        Button mediumFontButton = findViewById(R.id.mediumFont);
        Button largeFontButton = findViewById(R.id.largeFont);
        Button veryLargeFontButton = findViewById(R.id.veryLargeFont);

        // full screen, without action bar
        final int changeFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(changeFlag, changeFlag);
        getSupportActionBar().hide();

        Button a = findViewById(R.id.a);
        Button e = findViewById(R.id.e);
        Button i = findViewById(R.id.i);
        Button o = findViewById(R.id.o);
        Button u = findViewById(R.id.u);
        Button nt = findViewById(R.id.nt);
        Button mp = findViewById(R.id.mp);
        Button nd = findViewById(R.id.nd);
        Button nk = findViewById(R.id.nk);
        Button sk = findViewById(R.id.sk);
        Button st = findViewById(R.id.st);
        // Screen size in pixels is read once and captured by the listeners, which pass it to
        // drawText for each word they draw.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        // Word label size is a quarter of the screen width in pixels; for example, a 1080 px wide
        // screen gives 270 px text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,width/4);
        System.out.println("Width **********************"+width);


        // paint flag 1 marks trace mode as on
        trace.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        // Trace stays disabled until a group, next or previous button has set a word, so it cannot
        // be toggled before there is a word to draw.
        trace.setEnabled(false);



        // Captions are set in code, in the same order as the rows of strLetter.
        a.setText("a");
        e.setText("e");
        i.setText("i");
        o.setText("o");
        u.setText("u");
        nt.setText("nt");
        mp.setText("mp");
        nd.setText("nd");
        nk.setText("nk");
        sk.setText("sk");
        st.setText("st");



        // Each group handler follows the same steps: reset counter to 0, select the row, set
        // endcounter to that row's length, show the first word, draw it on the canvas if trace is
        // on, disable previous because there is no earlier word, and enable trace. Row 0 has 36
        // words.
        a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a
                counter = 0;
                arrayCounter =  0;
                endcounter = 36;
                textView.setText(strLetter[0][0]);
                // Trace counts as on only when the paint flags equal exactly ANTI_ALIAS_FLAG; the
                // canvas is then cleared with savedFont before the new word is drawn on it.
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);

            }
        });
        // Row 1, also 36 words.
        e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For e
                counter = 0;
                arrayCounter =  1;
                endcounter = 36;
                textView.setText(strLetter[1][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For i
                counter = 0;
                arrayCounter =  2;
                // The i row holds 53 words.
                endcounter = 53;
                textView.setText(strLetter[2][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }
                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 3 holds 37 words, so next wraps after index 36.
        o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For o
                counter = 0;
                arrayCounter =  3;
                endcounter = 37;
                textView.setText(strLetter[3][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 4, 28 words.
        u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For u
                counter = 0;
                arrayCounter =  4;
                endcounter = 28;
                textView.setText(strLetter[4][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 5, 9 words; index 8 is the last one before next wraps.
        nt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For nt
                counter = 0;
                arrayCounter =  5;
                endcounter = 9;
                textView.setText(strLetter[5][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 6, 7 words.
        mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For mp
                counter = 0;
                arrayCounter =  6;
                endcounter = 7;
                textView.setText(strLetter[6][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 7, 11 words.
        nd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For nd
                counter = 0;
                arrayCounter =  7;
                endcounter = 11;
                textView.setText(strLetter[7][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 8, 6 words; for example, from index 5 (sink) next returns to index 0 (bank).
        nk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For nk
                counter = 0;
                arrayCounter =  8;
                endcounter = 6;
                textView.setText(strLetter[8][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 9, 6 words.
        sk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For sk
                counter = 0;
                arrayCounter =  9;
                endcounter = 6;
                textView.setText(strLetter[9][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });
        // Row 10, the last row, 14 words.
        st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For st
                counter = 0;
                arrayCounter =  10;
                endcounter = 14;
                textView.setText(strLetter[10][0]);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }

                previous.setEnabled(false);
                trace.setEnabled(true);


            }
        });

        // Disabled at start because counter is -1 and there is no earlier word to go back to.
        previous.setEnabled(false);

        // Starts the ads SDK; the completion callback is empty, and the banner request further
        // down is made without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Toggles trace using the paint flags as the state. From ANTI_ALIAS_FLAG it switches to 0,
        // captions the button Trace and clears the canvas; from 0 it switches back, captions it No
        // Trace, clears and draws the word now in the label. The caption therefore names what the
        // next click will do, and any other flag value matches neither branch, so the click does
        // nothing.
        trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    trace.setPaintFlags(0);
                    trace.setText("Trace");
                    drawingView.clearCanvas(savedFont);
                }
                else if(trace.getPaintFlags() == 0)
                {
                    trace.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    trace.setText("No Trace");
                    drawingView.clearCanvas(savedFont);
                    // The word is taken from the label rather than from strLetter, so it matches
                    // whatever was last shown.
                    drawingView.drawText((String)textView.getText(),width,height);
                }

            }
        });

        // One default request is loaded into the banner each time the activity is created.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Clears the drawing with the no-argument clearCanvas. If trace is on, it then clears
        // again with savedFont and redraws the label's word, so the guide word is shown again
        // after erasing.
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawingView.clearCanvas();
                textView.setText(textView.getText());
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText((String)textView.getText(),width,height);
                }
            }
        });
        // Each size button sets the stroke width and stores the same number in savedFont; the four
        // sizes are 5, 15, 20 and 30.
        smallFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setStroke(5f);
                savedFont = 5;
            }
        });

        mediumFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setStroke(15f);
                savedFont = 15;
            }
        });

        largeFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setStroke(20f);
                savedFont = 20;

            }
        });

        veryLargeFontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingView.setStroke(30f);
                savedFont = 30;
            }
        });



/*
Button onClick
 */
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                erase.setEnabled(true);
                // At the last index of the row the position wraps to 0 and previous is disabled;
                // for example, in row 9 (6 words) index 5 goes to 0. From the starting counter of
                // -1 the else branch gives 0, the first word of row 0.
                if (counter == endcounter-1)
                {
                    counter = 0;
                    previous.setEnabled(false);

                }
                else
                {
                    counter++;
                    previous.setEnabled(true);

                }
                // The canvas and the label are both updated from the new index, the canvas first.
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.clearCanvas(savedFont);
                    drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                }
                textView.setText(strLetter[arrayCounter][counter]);
                trace.setEnabled(true);

            }
        });



        // Steps back one word. The decrement comes first, so a result of -1 means there was no
        // earlier word: nothing is drawn, only the button is disabled, and counter stays at -1, so
        // the next click of next shows index 0.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                counter--;
                erase.setEnabled(true);

                if(counter!=-1)
                {
                    if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                    {
                        drawingView.clearCanvas(savedFont);
                        drawingView.drawText(strLetter[arrayCounter][counter],width,height);
                    }
                    // Reaching index 0 disables previous, which normally keeps this handler away
                    // from the -1 branch.
                    if (counter == 0)
                    {
                        previous.setEnabled(false);
                    }
                    else
                    {
                        previous.setEnabled(true);
                    }
                    textView.setText(strLetter[arrayCounter][counter]);

                }
                else
                {
                    previous.setEnabled(false);
                }
                // Trace is enabled on every click, even when the word did not change.
                trace.setEnabled(true);

            }
        });
    }
}
