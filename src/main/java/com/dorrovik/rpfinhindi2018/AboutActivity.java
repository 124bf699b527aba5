/*
 * Builds a static about screen in onCreate. Two HTML strings are rendered into text views, a font
 * from the app assets is applied to three text views, and an animated SVG is started. A view
 * flipper then shows the page whose index comes from the launching intent's "position" extra, or
 * the first page.
 */
package com.dorrovik.rpfinhindi2018;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jaredrummler.android.widget.AnimatedSvgView;

public class AboutActivity extends AppCompatActivity {
    /**
     * The container of the about pages; its displayed child decides which page the user sees
     * first.
     */
    ViewFlipper flipper;
    /**
     * Html.fromHtml turns the strong and font tags into styled spans, so the red, bold heading
     * survives in the TextView.
     */
    String txt="<p><strong><font color = \"red\">Acme Digital Labs</font></strong> is an Allahabad based IT company which offers services like Software Development, Website Design And Development, E-Commerce Website Design And Development, SEO, Digital Marketing, Mobile Applications Development to Small, Medium and Large Businesses worldwide.We believe in never ending business relations with clients. We do not believe in boasting or talking about capabilities and caliber of our team, our work and achievements speak for our success. The contented clients and their successful business tell us about our caliber. Our achievements can be judged by technologies and quality of our services delivered by our professionals.</p>";
    /**
     * Html.fromHtml collapses the embedded newlines into plain spaces, so only the <br /> tags
     * break lines in the rendered text.
     */
    String krishna="" +
            "<strong><font color = \"red\"> Ravi Kumar </font></strong> is blogger and entrepreneur. He have 3 company with net worth of 3 million Rupees. His first company name is acmedigitallabs.example\n" +
            "\n" +
            "<strong><font color = \"red\"> Ravi Kumar </font></strong> today heads among the most valuable start-up by a person who never studied beyond school.<br /> He even work in mobile shop to survive, afraid his well off family would end his entrepreneurial dreams and summon him back home to Allahabad if they knew of his struggles.\n" +
            "\n" +
            "<strong><font color = \"red\"> Ravi Kumar </font></strong> started his entrepreneurial journey when he was 18 years old. He dropped out of college and launched his first startup quickhost.example,he borrowed his friend’s credit card and purchased a host and domain, and that’s how quickhost.example went online.<br /> currently he is running companies in which more than 20 employees working.";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About Us");
        TextView tv=findViewById(R.id.tv);
        TextView addressTv=findViewById(R.id.address);
        flipper=findViewById(R.id.flipper);
        TextView krishnaTv=findViewById(R.id.content_krishna_tv);
        tv.setText(Html.fromHtml(txt));
        krishnaTv.setText(Html.fromHtml(krishna));

        // The font path is relative to the assets folder, and the same font is set on all three
        // text views.
        krishnaTv.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        tv.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        addressTv.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        AnimatedSvgView svgView = findViewById(R.id.animated_svg_view);
        svgView.start();
        try{
            // When the "position" extra is absent, getIntExtra returns 0, which is the first page.
            // A NullPointerException raised here is caught, and the first page is shown instead.
            flipper.setDisplayedChild(getIntent().getIntExtra("position",0));
        }catch (NullPointerException ne){
            ne.printStackTrace();
            flipper.setDisplayedChild(0);
        }



    }
}
