package com.norvara.avenidabrasilsons;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int botao_continuar=0x7f020000;
        public static final int carminha_face=0x7f020001;
        public static final int carminha_small=0x7f020002;
        public static final int enviar_email=0x7f020003;
        public static final int ic_action_search=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int lucinda=0x7f020006;
        public static final int nilo_face=0x7f020007;
        public static final int nilo_small=0x7f020008;
        public static final int nina_face=0x7f020009;
        public static final int nina_small=0x7f02000a;
        public static final int parceiro=0x7f02000b;
        public static final int play=0x7f02000c;
        public static final int resumo=0x7f02000d;
        public static final int splash=0x7f02000e;
        public static final int tufao_face=0x7f02000f;
        public static final int tufao_small=0x7f020010;
    }
    public static final class id {
        public static final int ViewtxtMsg=0x7f090003;
        public static final int btnEnviar=0x7f090005;
        public static final int btnIr=0x7f090001;
        public static final int btnPlay=0x7f09000d;
        public static final int btnRingtone=0x7f09000a;
        public static final int imageView1=0x7f090000;
        public static final int imagemview=0x7f090006;
        public static final int imgFoto=0x7f09000c;
        public static final int linearLayout1=0x7f090002;
        public static final int menu_settings=0x7f090011;
        public static final int prgBar=0x7f09000e;
        public static final int tela_listView=0x7f090009;
        public static final int text=0x7f090007;
        public static final int textView1=0x7f090008;
        public static final int txtLink=0x7f09000f;
        public static final int txtMsg=0x7f090004;
        public static final int txtNome=0x7f09000b;
        public static final int txtResumo=0x7f090010;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int email=0x7f030001;
        public static final int item_listview=0x7f030002;
        public static final int lista=0x7f030003;
        public static final int lista_carminha=0x7f030004;
        public static final int lista_nilo=0x7f030005;
        public static final int lista_rita=0x7f030006;
        public static final int lista_tufao=0x7f030007;
        public static final int player=0x7f030008;
        public static final int resumo=0x7f030009;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
    }
    public static final class raw {
        public static final int cara_do_corno=0x7f040000;
        public static final int carminha_porco=0x7f040001;
        public static final int carminha_prostituta=0x7f040002;
        public static final int darkson_roni=0x7f040003;
        public static final int inferno_traste=0x7f040004;
        public static final int me_serve_vadia_editado=0x7f040005;
        public static final int monalisa_cachorra=0x7f040006;
        public static final int musica_splash=0x7f040007;
        public static final int nilo_risada=0x7f040008;
        public static final int nilo_sangue=0x7f040009;
        public static final int rita=0x7f04000a;
        public static final int tchu_tcha=0x7f04000b;
        public static final int tufao_volta_trabalhar=0x7f04000c;
        public static final int vadia=0x7f04000d;
        public static final int voz_da_besta=0x7f04000e;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_main=0x7f060001;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
