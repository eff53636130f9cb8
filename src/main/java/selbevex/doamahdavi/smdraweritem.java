package selbevex.doamahdavi;

/**
 * Class module that adds items to the drawer builder with the given font.
 */
public class smdraweritem {
/**
 * Null until _initialize runs; the add methods need it set.
 */
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _mdb = null;
public String  _class_globals() throws Exception{
_mdb = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _builder) throws Exception{
// _class_globals runs first, so its new builder is replaced by the caller's; items go to the
// builder passed in.
_class_globals();
_mdb = _builder;
return "";
}
/**
 * Badge and description are not shown by this drawer.
 */
public String  _addsecondarydraweritem(String _name,android.graphics.drawable.Drawable _icon,Object _badge,String _description,boolean _enabled,int _identifier,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_mdb.AddSecondaryDrawerItem(_name,_icon,_enabled,_identifier,_font.getObject());
return "";
}
public String  _addsectiondraweritem(String _name,boolean _divider,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_mdb.AddSectionDrawerItem(_name,_divider,_font.getObject());
return "";
}
}
