/*
 * Radio-style row inflated from item_radiobutton with key, value and price texts. Each ChageImage
 * call flips the key background between the two state images, and getValue reports the value text
 * only while the flip is on the second image.
 */
package izx.mwode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;

public class CustomRadioButton extends LinearLayout {

	private int index=0;
	private int id=0;
    private int [] state={R.mipmap.img_eeeeee,R.mipmap.img_green};
	private TextView tv_key;
	private TextView tv_value;
	private TextView tv_price;
	private Context context;
	private CustomRadioButton tempRadioButton;
	public CustomRadioButton(Context context) {
		this(context,null);
	}
	public CustomRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.item_radiobutton, this, true);
		tv_key = (TextView) findViewById(R.id.tv_key);
		tv_value = (TextView) findViewById(R.id.tv_value);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_key.setBackgroundResource(R.mipmap.img_eeeeee);
	}

	public void ChageImage(){
		index++;
		// index counts calls, so the first call gives id 1 (green), the second 0, the third 1
		// again.
		id=index%2;
		tv_key.setBackgroundResource(state[id]);

	}


	public void setTextValue(CharSequence text){
		tv_value.setText(text);
	}

	public void setTextPrice(CharSequence text) {
		tv_price.setText(text);
	}
	/**
	 * Changes only the image; id is untouched, so getValue still returns "" until ChageImage sets
	 * id to 1.
	 */
	public void setImg(){
		tv_key.setBackgroundResource(state[1]);
	}
	public String getValue(){
		// id 0 means unselected, so the empty string is returned instead of the text.
		return id==0?"":tv_value.getText().toString();
	}


}
