/*
 * Holds a flat table of named int constants whose values each match the digits in their own names,
 * so that other code can refer to these numbers by name. The class has no methods and no instance
 * state; every member is a static final int initialised from a literal.
 */
package com.melrelor.doctor;

/**
 * Declaring the class final stops subclassing. No constructor is declared, so the compiler
 * supplies a public no-argument one, but an instance would carry nothing because every field is
 * static.
 */
public final class ResourceIds2 {
  /**
   * Each constant follows the same rule: the value equals the number in the name, so 2131558476 is
   * stored under resId2131558476. If a value is changed, the name should change with it, or the
   * two will disagree. Every field is a static final int set from a literal, which makes it a
   * compile-time constant. Java inlines such constants into the classes that use them, so callers
   * compiled earlier keep the old number until they are recompiled. Compile-time constants can
   * also serve as switch case labels.
   */
  public static final int resId2131558476 = 2131558476;
  /**
   * Fields are not declared in numeric order: 2131558448 comes right after 2131558476. Nothing
   * should rely on field position. Reflection also does not guarantee that getDeclaredFields
   * returns fields in source order.
   */
  public static final int resId2131558448 = 2131558448;
  public static final int resId2131559036 = 2131559036;


  public static final int resId2131558942 = 2131558942;


  public static final int resId2131558943 = 2131558943;


  public static final int resId2131558944 = 2131558944;


  public static final int resId2131558941 = 2131558941;


  public static final int resId2131558947 = 2131558947;


  public static final int resId2131558948 = 2131558948;


  public static final int resId2131558946 = 2131558946;


  public static final int resId2131558945 = 2131558945;


  public static final int resId2131559049 = 2131559049;


  public static final int resId2131559048 = 2131559048;


  public static final int resId2131558638 = 2131558638;


  public static final int resId2131558404 = 2131558404;


  public static final int resId2131558525 = 2131558525;


  public static final int resId2131558445 = 2131558445;


  public static final int resId2131558459 = 2131558459;


  public static final int resId2131559033 = 2131559033;


  public static final int resId2131559166 = 2131559166;


  public static final int resId2131558663 = 2131558663;


  public static final int resId2131558664 = 2131558664;


  public static final int resId2131558660 = 2131558660;


  public static final int resId2131558658 = 2131558658;


  public static final int resId2131558714 = 2131558714;


  public static final int resId2131558597 = 2131558597;


  public static final int resId2131558442 = 2131558442;


  public static final int resId2131558614 = 2131558614;


  public static final int resId2131558549 = 2131558549;


  public static final int resId2131558737 = 2131558737;


  public static final int resId2131558896 = 2131558896;


  public static final int resId2131558623 = 2131558623;


  public static final int resId2131558875 = 2131558875;


  public static final int resId2131558596 = 2131558596;


  public static final int resId2131558694 = 2131558694;


  public static final int resId2131558740 = 2131558740;


  public static final int resId2131558627 = 2131558627;


  public static final int resId2131558523 = 2131558523;


  public static final int resId2131558773 = 2131558773;


  public static final int resId2131558648 = 2131558648;


  public static final int resId2131558771 = 2131558771;


  public static final int resId2131559192 = 2131559192;


  public static final int resId2131558541 = 2131558541;


  public static final int resId2131558622 = 2131558622;


  public static final int resId2131559073 = 2131559073;


  public static final int resId2131558647 = 2131558647;


  public static final int resId2131559074 = 2131559074;


  public static final int resId2131558639 = 2131558639;


  public static final int resId2131559168 = 2131559168;


  public static final int resId2131558471 = 2131558471;


  public static final int resId2131559148 = 2131559148;


  public static final int resId2131558938 = 2131558938;


  public static final int resId2131558405 = 2131558405;


  public static final int resId2131558593 = 2131558593;


  public static final int resId2131558744 = 2131558744;


  public static final int resId2131558804 = 2131558804;


  public static final int resId2131558805 = 2131558805;


  public static final int resId2131559081 = 2131559081;


  public static final int resId2131558688 = 2131558688;


  public static final int resId2131558838 = 2131558838;


  public static final int resId2131558881 = 2131558881;


  public static final int resId2131558708 = 2131558708;


  public static final int resId2131558646 = 2131558646;


  public static final int resId2131558839 = 2131558839;


  public static final int resId2131558722 = 2131558722;


  public static final int resId2131559191 = 2131559191;


  public static final int resId2131558770 = 2131558770;


  public static final int resId2131558869 = 2131558869;


  public static final int resId2131558768 = 2131558768;


  public static final int resId2131558769 = 2131558769;


  public static final int resId2131558775 = 2131558775;


  public static final int resId2131558895 = 2131558895;


  public static final int resId2131558527 = 2131558527;


  public static final int resId2131558772 = 2131558772;


  public static final int resId2131558855 = 2131558855;


  public static final int resId2131559072 = 2131559072;


  public static final int resId2131558547 = 2131558547;


  public static final int resId2131558862 = 2131558862;


  public static final int resId2131558806 = 2131558806;


  public static final int resId2131559027 = 2131559027;


  public static final int resId2131559043 = 2131559043;


  public static final int resId2131558477 = 2131558477;


  public static final int resId2131558642 = 2131558642;


  public static final int resId2131558752 = 2131558752;


  public static final int resId2131559176 = 2131559176;


  public static final int resId2131558483 = 2131558483;


  public static final int resId2131558482 = 2131558482;


  public static final int resId2131559086 = 2131559086;


  public static final int resId2131559188 = 2131559188;


  public static final int resId2131558406 = 2131558406;


  public static final int resId2131558407 = 2131558407;


  public static final int resId2131558408 = 2131558408;


  public static final int resId2131558491 = 2131558491;


  public static final int resId2131558467 = 2131558467;


  public static final int resId2131558679 = 2131558679;


  public static final int resId2131558680 = 2131558680;


  public static final int resId2131558675 = 2131558675;


  public static final int resId2131558426 = 2131558426;


  public static final int resId2131558683 = 2131558683;


  public static final int resId2131558560 = 2131558560;


  public static final int resId2131558557 = 2131558557;


  public static final int resId2131558559 = 2131558559;


  public static final int resId2131558558 = 2131558558;


  public static final int resId2131558556 = 2131558556;


  public static final int resId2131558832 = 2131558832;


  public static final int resId2131558687 = 2131558687;


  public static final int resId2131559163 = 2131559163;


  public static final int resId2131558485 = 2131558485;


  public static final int resId2131558645 = 2131558645;


  public static final int resId2131559154 = 2131559154;


  public static final int resId2131558567 = 2131558567;


  public static final int resId2131558569 = 2131558569;


  public static final int resId2131559078 = 2131559078;


  public static final int resId2131559042 = 2131559042;


  public static final int resId2131558576 = 2131558576;


  public static final int resId2131558571 = 2131558571;


  public static final int resId2131558574 = 2131558574;


  public static final int resId2131558573 = 2131558573;


  public static final int resId2131558572 = 2131558572;


  public static final int resId2131558999 = 2131558999;


  public static final int resId2131558738 = 2131558738;


  public static final int resId2131558872 = 2131558872;


  public static final int resId2131559044 = 2131559044;


  public static final int resId2131558575 = 2131558575;


  public static final int resId2131558453 = 2131558453;


  public static final int resId2131559054 = 2131559054;


  public static final int resId2131559055 = 2131559055;


  public static final int resId2131558960 = 2131558960;


  public static final int resId2131558961 = 2131558961;


  public static final int resId2131558949 = 2131558949;


  public static final int resId2131558988 = 2131558988;


  public static final int resId2131558449 = 2131558449;


  public static final int resId2131558440 = 2131558440;


  public static final int resId2131558719 = 2131558719;


  public static final int resId2131558809 = 2131558809;


  public static final int resId2131558696 = 2131558696;


  public static final int resId2131558716 = 2131558716;


  public static final int resId2131558717 = 2131558717;


  public static final int resId2131558774 = 2131558774;


  public static final int resId2131558530 = 2131558530;


  public static final int resId2131558595 = 2131558595;


  public static final int resId2131558870 = 2131558870;


  public static final int resId2131559032 = 2131559032;


  public static final int resId2131558821 = 2131558821;


  public static final int resId2131558465 = 2131558465;


  public static final int resId2131558484 = 2131558484;


  public static final int resId2131559116 = 2131559116;


  public static final int resId2131558689 = 2131558689;


  public static final int resId2131559119 = 2131559119;


  public static final int resId2131558578 = 2131558578;


  public static final int resId2131559113 = 2131559113;


  public static final int resId2131558651 = 2131558651;


  public static final int resId2131559164 = 2131559164;


  public static final int resId2131558520 = 2131558520;


  public static final int resId2131558936 = 2131558936;


  public static final int resId2131558935 = 2131558935;


  public static final int resId2131558927 = 2131558927;


  public static final int resId2131558926 = 2131558926;


  public static final int resId2131558924 = 2131558924;


  public static final int resId2131558799 = 2131558799;


  public static final int resId2131558686 = 2131558686;


  public static final int resId2131558682 = 2131558682;


  public static final int resId2131558685 = 2131558685;


  public static final int resId2131558723 = 2131558723;


  public static final int resId2131558955 = 2131558955;


  public static final int resId2131559140 = 2131559140;


  public static final int resId2131559138 = 2131559138;


  public static final int resId2131559139 = 2131559139;


  public static final int resId2131559134 = 2131559134;


  public static final int resId2131558495 = 2131558495;


  public static final int resId2131558592 = 2131558592;


  public static final int resId2131558409 = 2131558409;


  public static final int resId2131558410 = 2131558410;


  public static final int resId2131558446 = 2131558446;


  public static final int resId2131559159 = 2131559159;


  public static final int resId2131558864 = 2131558864;


  public static final int resId2131558695 = 2131558695;


  public static final int resId2131558815 = 2131558815;


  public static final int resId2131558521 = 2131558521;


  public static final int resId2131558582 = 2131558582;


  public static final int resId2131558577 = 2131558577;


  public static final int resId2131558818 = 2131558818;


  public static final int resId2131558736 = 2131558736;


  public static final int resId2131558662 = 2131558662;


  public static final int resId2131558868 = 2131558868;


  public static final int resId2131558443 = 2131558443;


  public static final int resId2131558910 = 2131558910;


  public static final int resId2131558911 = 2131558911;


  public static final int resId2131558912 = 2131558912;


  public static final int resId2131558922 = 2131558922;


  public static final int resId2131558921 = 2131558921;


  public static final int resId2131559165 = 2131559165;


  public static final int resId2131558937 = 2131558937;


  public static final int resId2131558877 = 2131558877;


  public static final int resId2131558766 = 2131558766;


  public static final int resId2131558746 = 2131558746;


  public static final int resId2131558745 = 2131558745;


  public static final int resId2131558681 = 2131558681;


  public static final int resId2131558649 = 2131558649;


  public static final int resId2131558411 = 2131558411;


  public static final int resId2131558427 = 2131558427;


  public static final int resId2131558741 = 2131558741;


  public static final int resId2131559189 = 2131559189;


  public static final int resId2131558469 = 2131558469;


  public static final int resId2131558899 = 2131558899;


  public static final int resId2131559193 = 2131559193;


  public static final int resId2131558600 = 2131558600;


  public static final int resId2131558601 = 2131558601;


  public static final int resId2131558599 = 2131558599;


  public static final int resId2131559114 = 2131559114;


  public static final int resId2131559115 = 2131559115;


  public static final int resId2131558602 = 2131558602;


  public static final int resId2131558919 = 2131558919;


  public static final int resId2131558931 = 2131558931;


  public static final int resId2131558934 = 2131558934;


  public static final int resId2131558929 = 2131558929;


  public static final int resId2131558928 = 2131558928;


  public static final int resId2131558930 = 2131558930;


  public static final int resId2131558932 = 2131558932;


  public static final int resId2131558933 = 2131558933;


  public static final int resId2131558925 = 2131558925;


  public static final int resId2131558916 = 2131558916;


  public static final int resId2131558915 = 2131558915;


  public static final int resId2131558918 = 2131558918;


  public static final int resId2131558920 = 2131558920;


  public static final int resId2131558923 = 2131558923;


  public static final int resId2131558909 = 2131558909;


  public static final int resId2131558901 = 2131558901;


  public static final int resId2131558903 = 2131558903;


  public static final int resId2131558913 = 2131558913;


  public static final int resId2131558914 = 2131558914;


  public static final int resId2131558917 = 2131558917;


  public static final int resId2131558902 = 2131558902;


  public static final int resId2131558904 = 2131558904;


  public static final int resId2131558905 = 2131558905;


  public static final int resId2131558907 = 2131558907;


  public static final int resId2131558906 = 2131558906;


  public static final int resId2131558908 = 2131558908;


  public static final int resId2131558438 = 2131558438;


  public static final int resId2131558756 = 2131558756;


  public static final int resId2131558589 = 2131558589;


  public static final int resId2131559158 = 2131559158;


  public static final int resId2131559174 = 2131559174;


  public static final int resId2131558691 = 2131558691;


  public static final int resId2131558850 = 2131558850;


  public static final int resId2131559182 = 2131559182;


  public static final int resId2131559177 = 2131559177;


  public static final int resId2131559179 = 2131559179;


  public static final int resId2131559180 = 2131559180;


  public static final int resId2131559181 = 2131559181;


  public static final int resId2131558897 = 2131558897;


  public static final int resId2131558698 = 2131558698;


  public static final int resId2131558697 = 2131558697;


  public static final int resId2131558701 = 2131558701;


  public static final int resId2131558699 = 2131558699;


  public static final int resId2131558700 = 2131558700;


  public static final int resId2131558853 = 2131558853;


  public static final int resId2131558852 = 2131558852;


  public static final int resId2131558851 = 2131558851;


  public static final int resId2131559006 = 2131559006;


  public static final int resId2131559003 = 2131559003;


  public static final int resId2131558540 = 2131558540;


  public static final int resId2131559008 = 2131559008;


  public static final int resId2131559009 = 2131559009;


  public static final int resId2131558779 = 2131558779;


  public static final int resId2131558450 = 2131558450;


  public static final int resId2131558834 = 2131558834;


  public static final int resId2131558466 = 2131558466;


  public static final int resId2131559167 = 2131559167;


  public static final int resId2131558656 = 2131558656;


  public static final int resId2131558898 = 2131558898;


  public static final int resId2131558878 = 2131558878;


  public static final int resId2131558703 = 2131558703;


  public static final int resId2131558753 = 2131558753;


  public static final int resId2131559035 = 2131559035;


  public static final int resId2131558749 = 2131558749;


  public static final int resId2131559066 = 2131559066;


  public static final int resId2131559080 = 2131559080;


  public static final int resId2131559102 = 2131559102;


  public static final int resId2131558608 = 2131558608;


  public static final int resId2131559075 = 2131559075;


  public static final int resId2131559069 = 2131559069;


  public static final int resId2131558514 = 2131558514;


  public static final int resId2131558892 = 2131558892;


  public static final int resId2131559087 = 2131559087;


  public static final int resId2131559082 = 2131559082;


  public static final int resId2131559105 = 2131559105;


  public static final int resId2131558830 = 2131558830;


  public static final int resId2131558721 = 2131558721;


  public static final int resId2131558611 = 2131558611;


  public static final int resId2131558702 = 2131558702;


  public static final int resId2131558444 = 2131558444;


  public static final int resId2131558529 = 2131558529;


  public static final int resId2131559056 = 2131559056;


  public static final int resId2131559057 = 2131559057;


  public static final int resId2131558989 = 2131558989;


  public static final int resId2131558863 = 2131558863;


  public static final int resId2131559076 = 2131559076;


  public static final int resId2131558619 = 2131558619;


  public static final int resId2131558889 = 2131558889;


  public static final int resId2131558564 = 2131558564;


  public static final int resId2131558677 = 2131558677;


  public static final int resId2131558763 = 2131558763;


  public static final int resId2131558883 = 2131558883;


  public static final int resId2131558761 = 2131558761;


  public static final int resId2131558747 = 2131558747;


  public static final int resId2131558776 = 2131558776;


  public static final int resId2131559058 = 2131559058;


  public static final int resId2131559062 = 2131559062;


  public static final int resId2131558539 = 2131558539;


  public static final int resId2131559063 = 2131559063;


  public static final int resId2131558764 = 2131558764;


  public static final int resId2131559178 = 2131559178;


  public static final int resId2131558871 = 2131558871;


  public static final int resId2131558841 = 2131558841;


  public static final int resId2131558866 = 2131558866;


  public static final int resId2131558754 = 2131558754;


  public static final int resId2131558758 = 2131558758;


  public static final int resId2131559029 = 2131559029;


  public static final int resId2131558781 = 2131558781;


  public static final int resId2131558652 = 2131558652;


  public static final int resId2131558653 = 2131558653;


  public static final int resId2131558739 = 2131558739;


  public static final int resId2131559007 = 2131559007;


  public static final int resId2131559045 = 2131559045;


  public static final int resId2131558412 = 2131558412;


  public static final int resId2131559152 = 2131559152;


  public static final int resId2131559156 = 2131559156;


  public static final int resId2131558650 = 2131558650;


  public static final int resId2131558423 = 2131558423;


  public static final int resId2131558643 = 2131558643;


  public static final int resId2131558644 = 2131558644;


  public static final int resId2131558468 = 2131558468;


  public static final int resId2131559090 = 2131559090;


  public static final int resId2131558845 = 2131558845;


  public static final int resId2131559004 = 2131559004;


  public static final int resId2131558803 = 2131558803;


  public static final int resId2131559001 = 2131559001;


  public static final int resId2131558626 = 2131558626;


  public static final int resId2131558613 = 2131558613;


  public static final int resId2131558621 = 2131558621;


  public static final int resId2131559100 = 2131559100;


  public static final int resId2131559070 = 2131559070;


  public static final int resId2131558762 = 2131558762;


  public static final int resId2131558441 = 2131558441;


  public static final int resId2131558962 = 2131558962;


  public static final int resId2131558963 = 2131558963;


  public static final int resId2131559150 = 2131559150;


  public static final int resId2131559096 = 2131559096;


  public static final int resId2131558544 = 2131558544;


  public static final int resId2131558543 = 2131558543;


  public static final int resId2131559094 = 2131559094;


  public static final int resId2131558447 = 2131558447;


  public static final int resId2131559190 = 2131559190;


  public static final int resId2131558454 = 2131558454;


  public static final int resId2131558618 = 2131558618;


  public static final int resId2131559187 = 2131559187;


  public static final int resId2131559106 = 2131559106;


  public static final int resId2131558433 = 2131558433;


  public static final int resId2131558993 = 2131558993;


  public static final int resId2131559071 = 2131559071;


  public static final int resId2131559175 = 2131559175;


  public static final int resId2131558900 = 2131558900;


  public static final int resId2131558451 = 2131558451;


  public static final int resId2131558959 = 2131558959;


  public static final int resId2131558522 = 2131558522;


  public static final int resId2131558428 = 2131558428;


  public static final int resId2131558424 = 2131558424;


  public static final int resId2131559121 = 2131559121;


  public static final int resId2131559131 = 2131559131;


  public static final int resId2131559130 = 2131559130;


  public static final int resId2131558585 = 2131558585;


  public static final int resId2131558531 = 2131558531;


  public static final int resId2131558562 = 2131558562;


  public static final int resId2131558606 = 2131558606;


  public static final int resId2131558765 = 2131558765;


  public static final int resId2131558612 = 2131558612;


  public static final int resId2131558886 = 2131558886;


  public static final int resId2131558546 = 2131558546;


  public static final int resId2131559110 = 2131559110;


  public static final int resId2131558548 = 2131558548;


  public static final int resId2131558939 = 2131558939;


  public static final int resId2131558561 = 2131558561;


  public static final int resId2131559047 = 2131559047;


  public static final int resId2131558874 = 2131558874;


  public static final int resId2131558713 = 2131558713;


  public static final int resId2131558594 = 2131558594;


  public static final int resId2131558743 = 2131558743;


  public static final int resId2131558882 = 2131558882;


  public static final int resId2131558588 = 2131558588;


  public static final int resId2131558591 = 2131558591;


  public static final int resId2131558787 = 2131558787;


  public static final int resId2131558807 = 2131558807;


  public static final int resId2131558876 = 2131558876;


  public static final int resId2131558667 = 2131558667;


  public static final int resId2131558940 = 2131558940;


  public static final int resId2131558957 = 2131558957;


  public static final int resId2131558439 = 2131558439;


  public static final int resId2131559171 = 2131559171;


  public static final int resId2131559170 = 2131559170;


  public static final int resId2131558535 = 2131558535;


  public static final int resId2131559161 = 2131559161;


  public static final int resId2131559160 = 2131559160;


  public static final int resId2131558509 = 2131558509;


  public static final int resId2131558413 = 2131558413;


  public static final int resId2131558414 = 2131558414;


  public static final int resId2131558415 = 2131558415;


  public static final int resId2131558487 = 2131558487;


  public static final int resId2131558823 = 2131558823;


  public static final int resId2131558825 = 2131558825;


  public static final int resId2131558824 = 2131558824;


  public static final int resId2131558826 = 2131558826;


  public static final int resId2131558566 = 2131558566;


  public static final int resId2131558568 = 2131558568;


  public static final int resId2131558812 = 2131558812;


  public static final int resId2131558570 = 2131558570;


  public static final int resId2131558811 = 2131558811;


  public static final int resId2131558859 = 2131558859;


  public static final int resId2131558860 = 2131558860;


  public static final int resId2131558598 = 2131558598;


  public static final int resId2131558966 = 2131558966;


  public static final int resId2131558972 = 2131558972;


  public static final int resId2131558978 = 2131558978;


  public static final int resId2131558984 = 2131558984;


  public static final int resId2131559123 = 2131559123;


  public static final int resId2131559122 = 2131559122;


  public static final int resId2131559127 = 2131559127;


  public static final int resId2131559124 = 2131559124;


  public static final int resId2131559125 = 2131559125;


  public static final int resId2131559126 = 2131559126;


  public static final int resId2131559129 = 2131559129;


  public static final int resId2131559132 = 2131559132;


  public static final int resId2131559133 = 2131559133;


  public static final int resId2131559128 = 2131559128;


  public static final int resId2131559083 = 2131559083;


  public static final int resId2131559084 = 2131559084;


  public static final int resId2131559085 = 2131559085;


  public static final int resId2131559050 = 2131559050;


  public static final int resId2131558956 = 2131558956;


  public static final int resId2131558641 = 2131558641;


  public static final int resId2131558690 = 2131558690;


  public static final int resId2131559034 = 2131559034;


  public static final int resId2131558473 = 2131558473;


  public static final int resId2131559162 = 2131559162;


  public static final int resId2131559183 = 2131559183;


  public static final int resId2131558617 = 2131558617;


  public static final int resId2131558840 = 2131558840;


  public static final int resId2131559112 = 2131559112;


  public static final int resId2131559172 = 2131559172;


  public static final int resId2131559173 = 2131559173;


  public static final int resId2131559147 = 2131559147;


  public static final int resId2131558784 = 2131558784;


  public static final int resId2131558813 = 2131558813;


  public static final int resId2131558545 = 2131558545;


  public static final int resId2131558727 = 2131558727;


  public static final int resId2131558724 = 2131558724;


  public static final int resId2131558528 = 2131558528;


  public static final int resId2131558633 = 2131558633;


  public static final int resId2131558729 = 2131558729;


  public static final int resId2131558785 = 2131558785;


  public static final int resId2131558783 = 2131558783;


  public static final int resId2131558828 = 2131558828;


  public static final int resId2131559101 = 2131559101;


  public static final int resId2131558816 = 2131558816;


  public static final int resId2131558735 = 2131558735;


  public static final int resId2131558637 = 2131558637;


  public static final int resId2131559079 = 2131559079;


  public static final int resId2131558526 = 2131558526;


  public static final int resId2131558786 = 2131558786;


  public static final int resId2131558782 = 2131558782;


  public static final int resId2131558750 = 2131558750;


  public static final int resId2131558778 = 2131558778;


  public static final int resId2131558780 = 2131558780;


  public static final int resId2131558508 = 2131558508;


  public static final int resId2131558628 = 2131558628;


  public static final int resId2131558630 = 2131558630;


  public static final int resId2131558629 = 2131558629;


  public static final int resId2131558684 = 2131558684;


  public static final int resId2131558969 = 2131558969;


  public static final int resId2131558975 = 2131558975;


  public static final int resId2131558981 = 2131558981;


  public static final int resId2131558987 = 2131558987;


  public static final int resId2131558964 = 2131558964;


  public static final int resId2131558970 = 2131558970;


  public static final int resId2131558976 = 2131558976;


  public static final int resId2131558982 = 2131558982;


  public static final int resId2131558965 = 2131558965;


  public static final int resId2131558971 = 2131558971;


  public static final int resId2131558977 = 2131558977;


  public static final int resId2131558983 = 2131558983;


  public static final int resId2131558967 = 2131558967;


  public static final int resId2131558973 = 2131558973;


  public static final int resId2131558979 = 2131558979;


  public static final int resId2131558985 = 2131558985;


  public static final int resId2131558455 = 2131558455;


  public static final int resId2131558416 = 2131558416;


  public static final int resId2131558417 = 2131558417;


  public static final int resId2131558822 = 2131558822;


  public static final int resId2131558565 = 2131558565;


  public static final int resId2131558810 = 2131558810;


  public static final int resId2131558858 = 2131558858;


  public static final int resId2131558532 = 2131558532;


  public static final int resId2131558533 = 2131558533;


  public static final int resId2131558493 = 2131558493;


  public static final int resId2131558500 = 2131558500;


  public static final int resId2131558501 = 2131558501;


  public static final int resId2131558502 = 2131558502;


  public static final int resId2131558506 = 2131558506;


  public static final int resId2131559091 = 2131559091;


  public static final int resId2131558507 = 2131558507;


  public static final int resId2131559099 = 2131559099;


  public static final int resId2131559107 = 2131559107;


  public static final int resId2131559098 = 2131559098;


  public static final int resId2131559117 = 2131559117;


  public static final int resId2131559120 = 2131559120;


  public static final int resId2131559053 = 2131559053;


  public static final int resId2131559142 = 2131559142;


  public static final int resId2131559143 = 2131559143;


  public static final int resId2131559145 = 2131559145;


  public static final int resId2131559141 = 2131559141;


  public static final int resId2131559144 = 2131559144;


  public static final int resId2131559146 = 2131559146;


  public static final int resId2131558486 = 2131558486;


  public static final int resId2131558429 = 2131558429;


  public static final int resId2131558430 = 2131558430;


  public static final int resId2131558431 = 2131558431;


  public static final int resId2131558563 = 2131558563;


  public static final int resId2131559095 = 2131559095;


  public static final int resId2131558472 = 2131558472;


  public static final int resId2131558420 = 2131558420;


  public static final int resId2131558512 = 2131558512;


  public static final int resId2131559103 = 2131559103;


  public static final int resId2131558732 = 2131558732;


  public static final int resId2131558670 = 2131558670;


  public static final int resId2131558510 = 2131558510;


  public static final int resId2131559104 = 2131559104;


  public static final int resId2131558537 = 2131558537;


  public static final int resId2131558632 = 2131558632;


  public static final int resId2131558819 = 2131558819;


  public static final int resId2131558634 = 2131558634;


  public static final int resId2131558635 = 2131558635;


  public static final int resId2131558631 = 2131558631;


  public static final int resId2131558636 = 2131558636;


  public static final int resId2131558434 = 2131558434;


  public static final int resId2131558481 = 2131558481;


  public static final int resId2131558478 = 2131558478;


  public static final int resId2131558479 = 2131558479;


  public static final int resId2131558497 = 2131558497;


  public static final int resId2131558496 = 2131558496;


  public static final int resId2131558418 = 2131558418;


  public static final int resId2131558419 = 2131558419;


  public static final int resId2131558498 = 2131558498;


  public static final int resId2131558503 = 2131558503;


  public static final int resId2131558499 = 2131558499;


  public static final int resId2131558505 = 2131558505;


  public static final int resId2131559092 = 2131559092;


  /**
   * 2131558400 is among the smallest values here, and values such as 2131559196 are among the
   * largest. All fit in a signed int, whose maximum is 2147483647. Adding two of them overflows,
   * though: 2131559196 + 2131558400 wraps to -31849700.
   */
  public static final int resId2131558400 = 2131558400;


  public static final int resId2131558470 = 2131558470;


  public static final int resId2131558475 = 2131558475;


  public static final int resId2131559195 = 2131559195;


  public static final int resId2131558421 = 2131558421;


  public static final int resId2131558460 = 2131558460;


  public static final int resId2131558474 = 2131558474;


  public static final int resId2131558457 = 2131558457;


  public static final int resId2131559017 = 2131559017;


  public static final int resId2131558814 = 2131558814;


  public static final int resId2131558837 = 2131558837;


  public static final int resId2131558856 = 2131558856;


  public static final int resId2131558692 = 2131558692;


  public static final int resId2131558693 = 2131558693;


  public static final int resId2131559005 = 2131559005;


  public static final int resId2131558515 = 2131558515;


  public static final int resId2131558516 = 2131558516;


  public static final int resId2131559002 = 2131559002;


  public static final int resId2131558712 = 2131558712;


  public static final int resId2131559010 = 2131559010;


  public static final int resId2131559012 = 2131559012;


  public static final int resId2131558728 = 2131558728;


  public static final int resId2131558726 = 2131558726;


  public static final int resId2131559041 = 2131559041;


  public static final int resId2131558609 = 2131558609;


  public static final int resId2131558615 = 2131558615;


  public static final int resId2131558734 = 2131558734;


  public static final int resId2131558435 = 2131558435;


  public static final int resId2131558436 = 2131558436;


  public static final int resId2131558437 = 2131558437;


  public static final int resId2131558603 = 2131558603;


  public static final int resId2131559135 = 2131559135;


  public static final int resId2131558968 = 2131558968;


  public static final int resId2131558974 = 2131558974;


  public static final int resId2131558980 = 2131558980;


  public static final int resId2131558986 = 2131558986;


  public static final int resId2131559149 = 2131559149;


  public static final int resId2131559136 = 2131559136;


  public static final int resId2131559137 = 2131559137;


  public static final int resId2131559093 = 2131559093;


  public static final int resId2131558504 = 2131558504;


  public static final int resId2131558624 = 2131558624;


  public static final int resId2131558542 = 2131558542;


  public static final int resId2131558425 = 2131558425;


  public static final int resId2131559089 = 2131559089;


  public static final int resId2131559088 = 2131559088;


  public static final int resId2131559157 = 2131559157;


  public static final int resId2131559155 = 2131559155;


  public static final int resId2131558480 = 2131558480;


  public static final int resId2131559109 = 2131559109;


  public static final int resId2131559153 = 2131559153;


  public static final int resId2131559028 = 2131559028;


  public static final int resId2131559185 = 2131559185;


  public static final int resId2131558492 = 2131558492;


  public static final int resId2131559018 = 2131559018;


  public static final int resId2131559019 = 2131559019;


  public static final int resId2131558668 = 2131558668;


  public static final int resId2131558669 = 2131558669;


  public static final int resId2131558584 = 2131558584;


  public static final int resId2131558583 = 2131558583;


  public static final int resId2131558893 = 2131558893;


  public static final int resId2131559046 = 2131559046;


  public static final int resId2131559020 = 2131559020;


  public static final int resId2131558829 = 2131558829;


  public static final int resId2131558607 = 2131558607;


  public static final int resId2131558817 = 2131558817;


  public static final int resId2131558797 = 2131558797;


  public static final int resId2131558796 = 2131558796;


  public static final int resId2131558795 = 2131558795;


  public static final int resId2131558798 = 2131558798;


  public static final int resId2131558848 = 2131558848;


  public static final int resId2131559067 = 2131559067;


  public static final int resId2131559068 = 2131559068;


  public static final int resId2131559061 = 2131559061;


  public static final int resId2131559060 = 2131559060;


  public static final int resId2131558885 = 2131558885;


  public static final int resId2131558884 = 2131558884;


  public static final int resId2131558835 = 2131558835;


  public static final int resId2131559014 = 2131559014;


  public static final int resId2131559077 = 2131559077;


  public static final int resId2131559021 = 2131559021;


  public static final int resId2131559011 = 2131559011;


  public static final int resId2131558625 = 2131558625;


  public static final int resId2131558676 = 2131558676;


  public static final int resId2131559026 = 2131559026;


  public static final int resId2131558836 = 2131558836;


  public static final int resId2131558661 = 2131558661;


  public static final int resId2131558659 = 2131558659;


  public static final int resId2131558655 = 2131558655;


  public static final int resId2131558657 = 2131558657;


  public static final int resId2131558731 = 2131558731;


  public static final int resId2131558620 = 2131558620;


  public static final int resId2131558800 = 2131558800;


  public static final int resId2131558802 = 2131558802;


  public static final int resId2131559038 = 2131559038;


  public static final int resId2131558833 = 2131558833;


  public static final int resId2131558846 = 2131558846;


  public static final int resId2131558891 = 2131558891;


  public static final int resId2131559039 = 2131559039;


  public static final int resId2131558847 = 2131558847;


  public static final int resId2131558742 = 2131558742;


  public static final int resId2131559059 = 2131559059;


  public static final int resId2131558709 = 2131558709;


  public static final int resId2131559040 = 2131559040;


  public static final int resId2131559037 = 2131559037;


  public static final int resId2131558580 = 2131558580;


  public static final int resId2131558488 = 2131558488;


  public static final int resId2131558793 = 2131558793;


  public static final int resId2131558791 = 2131558791;


  public static final int resId2131559064 = 2131559064;


  public static final int resId2131558705 = 2131558705;


  public static final int resId2131558604 = 2131558604;


  public static final int resId2131558550 = 2131558550;


  public static final int resId2131558801 = 2131558801;


  public static final int resId2131558579 = 2131558579;


  public static final int resId2131558849 = 2131558849;


  public static final int resId2131558894 = 2131558894;


  public static final int resId2131558673 = 2131558673;


  public static final int resId2131558674 = 2131558674;


  public static final int resId2131558654 = 2131558654;


  public static final int resId2131558843 = 2131558843;


  public static final int resId2131558844 = 2131558844;


  public static final int resId2131558865 = 2131558865;


  public static final int resId2131558867 = 2131558867;


  public static final int resId2131558587 = 2131558587;


  public static final int resId2131558586 = 2131558586;


  public static final int resId2131558890 = 2131558890;


  public static final int resId2131558842 = 2131558842;


  public static final int resId2131559097 = 2131559097;


  public static final int resId2131558671 = 2131558671;


  public static final int resId2131558706 = 2131558706;


  public static final int resId2131558873 = 2131558873;


  public static final int resId2131558519 = 2131558519;


  public static final int resId2131559013 = 2131559013;


  public static final int resId2131559015 = 2131559015;


  public static final int resId2131558710 = 2131558710;


  public static final int resId2131559184 = 2131559184;


  public static final int resId2131558748 = 2131558748;


  public static final int resId2131558715 = 2131558715;


  public static final int resId2131558678 = 2131558678;


  public static final int resId2131558720 = 2131558720;


  public static final int resId2131559022 = 2131559022;


  public static final int resId2131559024 = 2131559024;


  public static final int resId2131559025 = 2131559025;


  public static final int resId2131559023 = 2131559023;


  public static final int resId2131558555 = 2131558555;


  public static final int resId2131558751 = 2131558751;


  public static final int resId2131558777 = 2131558777;


  public static final int resId2131558808 = 2131558808;


  public static final int resId2131558997 = 2131558997;


  public static final int resId2131558994 = 2131558994;


  public static final int resId2131558996 = 2131558996;


  public static final int resId2131558990 = 2131558990;


  public static final int resId2131558995 = 2131558995;


  public static final int resId2131558991 = 2131558991;


  public static final int resId2131558552 = 2131558552;


  public static final int resId2131558518 = 2131558518;


  public static final int resId2131558794 = 2131558794;


  public static final int resId2131558792 = 2131558792;


  public static final int resId2131558401 = 2131558401;


  public static final int resId2131559030 = 2131559030;


  public static final int resId2131558666 = 2131558666;


  public static final int resId2131559016 = 2131559016;


  public static final int resId2131558788 = 2131558788;


  public static final int resId2131559031 = 2131559031;


  public static final int resId2131558820 = 2131558820;


  public static final int resId2131558888 = 2131558888;


  public static final int resId2131558887 = 2131558887;


  public static final int resId2131559065 = 2131559065;


  public static final int resId2131558857 = 2131558857;


  public static final int resId2131558554 = 2131558554;


  public static final int resId2131559111 = 2131559111;


  public static final int resId2131558553 = 2131558553;


  public static final int resId2131558755 = 2131558755;


  public static final int resId2131558757 = 2131558757;


  public static final int resId2131558458 = 2131558458;


  public static final int resId2131558422 = 2131558422;


  public static final int resId2131558951 = 2131558951;


  public static final int resId2131558952 = 2131558952;


  public static final int resId2131558953 = 2131558953;


  public static final int resId2131558954 = 2131558954;


  public static final int resId2131558950 = 2131558950;


  public static final int resId2131558432 = 2131558432;


  public static final int resId2131559108 = 2131559108;


  public static final int resId2131559118 = 2131559118;


  public static final int resId2131558827 = 2131558827;


  public static final int resId2131558879 = 2131558879;


  public static final int resId2131558707 = 2131558707;


  public static final int resId2131558704 = 2131558704;


  public static final int resId2131558672 = 2131558672;


  public static final int resId2131558880 = 2131558880;


  public static final int resId2131558517 = 2131558517;


  public static final int resId2131558998 = 2131558998;


  public static final int resId2131558854 = 2131558854;


  public static final int resId2131558551 = 2131558551;


  public static final int resId2131558789 = 2131558789;


  public static final int resId2131558790 = 2131558790;


  public static final int resId2131558767 = 2131558767;


  public static final int resId2131558831 = 2131558831;


  public static final int resId2131558581 = 2131558581;


  public static final int resId2131558610 = 2131558610;


  public static final int resId2131558725 = 2131558725;


  public static final int resId2131558718 = 2131558718;


  public static final int resId2131558730 = 2131558730;


  public static final int resId2131558733 = 2131558733;


  public static final int resId2131558511 = 2131558511;


  public static final int resId2131558513 = 2131558513;


  public static final int resId2131558538 = 2131558538;


  public static final int resId2131559000 = 2131559000;


  public static final int resId2131558616 = 2131558616;


  public static final int resId2131558711 = 2131558711;


  public static final int resId2131558992 = 2131558992;


  public static final int resId2131558462 = 2131558462;


  public static final int resId2131558665 = 2131558665;


  public static final int resId2131558605 = 2131558605;


  public static final int resId2131558536 = 2131558536;


  public static final int resId2131559169 = 2131559169;


  public static final int resId2131558861 = 2131558861;


  public static final int resId2131558590 = 2131558590;


  public static final int resId2131559051 = 2131559051;


  public static final int resId2131559052 = 2131559052;


  public static final int resId2131558524 = 2131558524;


  public static final int resId2131558534 = 2131558534;


  public static final int resId2131558958 = 2131558958;


  public static final int resId2131558452 = 2131558452;


  public static final int resId2131558456 = 2131558456;


  public static final int resId2131559186 = 2131559186;


  public static final int resId2131558760 = 2131558760;


  public static final int resId2131558759 = 2131558759;


  public static final int resId2131558640 = 2131558640;


  public static final int resId2131558461 = 2131558461;


  public static final int resId2131558494 = 2131558494;


  public static final int resId2131559151 = 2131559151;


  public static final int resId2131558402 = 2131558402;


  public static final int resId2131558403 = 2131558403;


  public static final int resId2131558490 = 2131558490;


  public static final int resId2131558489 = 2131558489;


  public static final int resId2131558463 = 2131558463;


  public static final int resId2131559196 = 2131559196;


  public static final int resId2131559194 = 2131559194;


  /**
   * A new entry should follow the same pattern, with the value matching the digits in the name.
   * Java rejects a second field with an existing name at compile time. Two different names holding
   * the same value would compile, because nothing here checks values for uniqueness.
   */
  public static final int resId2131558464 = 2131558464;


}
