package app.proto;

// 在 DescriptorHolder 的静态初始化中作为描述符分配器传入
class DescriptorInitializer implements com.google.a.aw {
	
}
